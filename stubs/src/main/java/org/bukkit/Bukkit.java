/* Stand-in of the game server API, not the real one: only the members AutoEquip and the stand-in server use. */
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static PluginManager pluginManager;

    private Bukkit() {
    }

    /** Called by the stand-in server when it starts. */
    public static void setPluginManager(PluginManager manager) {
        pluginManager = manager;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }
}
