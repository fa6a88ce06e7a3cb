package me.peldatia.autoequip.gui;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;

/**
 * One inventory screen. The settings screen is recognised by its title, AUTOEQUIP_GUI_TITLE, which
 * UtilsManager.openMainGui gives it.
 */
public class Gui {
    public static final String AUTOEQUIP_GUI_TITLE = "§c§lAuto-equip Settings";
    private final Inventory inventory;

    public Gui(String title, int size) {
        this.inventory = Bukkit.createInventory(null, size, title);
    }

    public Inventory getInventory() {
        return inventory;
    }
}
