/* Stand-in of the game server API, not the real one: only the members AutoEquip and the stand-in server use. */
package org.bukkit.entity;

public class Entity {
    private boolean dead;

    /** Takes the entity out of the world. */
    public void remove() {
        dead = true;
    }

    public boolean isDead() {
        return dead;
    }
}
