/* Stand-in of the game server API, not the real one: only the members AutoEquip and the stand-in server use. */
package org.bukkit.entity;

/** A mob or a player. */
public class LivingEntity extends Entity {
}
