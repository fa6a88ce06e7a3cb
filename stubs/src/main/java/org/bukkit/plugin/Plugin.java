/* Stand-in of the game server API, not the real one: only the members AutoEquip and the stand-in server use. */
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
