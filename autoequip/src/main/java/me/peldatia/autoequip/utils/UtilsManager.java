/*
 * Builds and opens the settings menu and edits the switches behind it, working on the plugin
 * instance it was given. openMainGui first refreshes the plugin's cached switches from cfg, places
 * one glowing armor icon per switch with lore showing its value in green or red, fills every other
 * slot with a blank black pane and opens the inventory for the player. changeSetting flips one
 * switch in cfg and saves the file but leaves the cached fields alone, so the next openMainGui
 * call is what brings them up to date.
 */
package me.peldatia.autoequip.utils;

import java.util.ArrayList;

import me.peldatia.autoequip.Main;
import me.peldatia.autoequip.glowutil.Glow;
import me.peldatia.autoequip.gui.Gui;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UtilsManager {
    private Main plugin;

    public UtilsManager(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Puts one menu item into the given slot with the name, the lore lines in order, hidden
     * attribute lines and, when glowing, a level-1 Glow enchantment with the level restriction
     * ignored. Passing AIR clears the slot instead, since an AIR stack has no item meta to edit.
     */
    public void createItemForGui(Material mat, String displayName, int slot, boolean glowing, final Inventory inventory, final String... lore) {
        if (mat != Material.AIR) {
            final ItemStack istack = new ItemStack(mat);
            final ItemMeta istackMeta = istack.getItemMeta();
            istackMeta.setDisplayName(displayName);
            // Hides the attribute lines that armor items would otherwise list in their tooltip.
            istackMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
            // Lore is copied in argument order; with no lore arguments the list is empty, and the
            // single empty string passed by fillEmptySlots gives one blank line.
            final ArrayList<String> metaLore = new ArrayList<String>();
            for (final String loreComments : lore) {
                metaLore.add(loreComments);
            }
            istackMeta.setLore(metaLore);
            if (glowing) {
                final Glow g = new Glow(this.plugin.key);
                istackMeta.addEnchant(g, 1, true);
                // getItemMeta hands back a copy, so the meta must be set back on the stack before
                // it goes into the inventory or the edits are lost.
                istack.setItemMeta(istackMeta);
                inventory.setItem(slot, istack);
            }
            else {
                istack.setItemMeta(istackMeta);
                inventory.setItem(slot, istack);
            }
        }
        else {
            inventory.setItem(slot, null);
        }
    }

    /**
     * firstEmpty reports -1 when every slot holds an item.
     */
    public boolean hasFreeSlot(final Inventory inv) {
        return inv.firstEmpty() != -1;
    }

    /**
     * Each pass fills the current first empty slot, so the loop ends after one pass per empty
     * slot; it relies on the pane being a non-AIR item, because placing nothing would leave the
     * same slot empty and repeat forever.
     */
    void fillEmptySlots(final Inventory inv) {
        while (hasFreeSlot(inv)) {
            this.createItemForGui(Material.BLACK_STAINED_GLASS_PANE, " ", inv.firstEmpty(), false, inv, "");
        }
    }

    /**
     * Returns the color code placed before a printed switch value, green for true and red for
     * false, so true renders as §2true.
     */
    public String getColor(final boolean bool) {
        String str;
        if (bool) {
            str = "§2";
        }
        else {
            str = "§c";
        }
        return str;
    }

    public void openMainGui(final Player p) {
        // Reloads the cached switches first, because changeSetting only updates cfg and the lore
        // below reads the fields.
        this.plugin.initializeVariables();
        // Thirty-six slots form four rows of nine: each row is one armor piece, each column one
        // material, and slot = row * 9 + column. Iron boots sit in row 3, column 5, so 3 * 9 + 5 =
        // 32. Columns 0, 4 and 8 stay free for the filler panes.
        final Gui gui = new Gui(Gui.AUTOEQUIP_GUI_TITLE, 36);
        // The last lore line joins the label, the color code and the boolean, so an enabled switch
        // shows a green true after Currently activated.
        this.createItemForGui(Material.LEATHER_HELMET, "§f§lLeather Helmet", 1, true, gui.getInventory(), "§7Click to edit the settings", "§7for leather helmets", "", "§aCurrently activated: " + this.getColor(this.plugin.aeHelmetLeather) + this.plugin.aeHelmetLeather);
        this.createItemForGui(Material.LEATHER_CHESTPLATE, "§f§lLeather Chestplate", 10, true, gui.getInventory(), "§7Click to edit the settings", "§7for leather chestplates", "", "§aCurrently activated: " + this.getColor(this.plugin.aeChestplateLeather) + this.plugin.aeChestplateLeather);
        this.createItemForGui(Material.LEATHER_LEGGINGS, "§f§lLeather Leggings", 19, true, gui.getInventory(), "§7Click to edit the settings", "§7for leather leggings", "", "§aCurrently activated: " + this.getColor(this.plugin.aeLeggingsLeather) + this.plugin.aeLeggingsLeather);
        this.createItemForGui(Material.LEATHER_BOOTS, "§f§lLeather Boots", 28, true, gui.getInventory(), "§7Click to edit the settings", "§7for leather boots", "", "§aCurrently activated: " + this.getColor(this.plugin.aeBootsLeather) + this.plugin.aeBootsLeather);
        this.createItemForGui(Material.GOLDEN_HELMET, "§f§lGolden Helmet", 2, true, gui.getInventory(), "§7Click to edit the settings", "§7for golden helmets", "", "§aCurrently activated: " + this.getColor(this.plugin.aeHelmetGolden) + this.plugin.aeHelmetGolden);
        this.createItemForGui(Material.GOLDEN_CHESTPLATE, "§f§lGolden Chestplate", 11, true, gui.getInventory(), "§7Click to edit the settings", "§7for golden chestplates", "", "§aCurrently activated: " + this.getColor(this.plugin.aeChestplateGolden) + this.plugin.aeChestplateGolden);
        this.createItemForGui(Material.GOLDEN_LEGGINGS, "§f§lGolden Leggings", 20, true, gui.getInventory(), "§7Click to edit the settings", "§7for golden leggings", "", "§aCurrently activated: " + this.getColor(this.plugin.aeLeggingsGolden) + this.plugin.aeLeggingsGolden);
        this.createItemForGui(Material.GOLDEN_BOOTS, "§f§lGolden Boots", 29, true, gui.getInventory(), "§7Click to edit the settings", "§7for golden boots", "", "§aCurrently activated: " + this.getColor(this.plugin.aeBootsGolden) + this.plugin.aeBootsGolden);
        this.createItemForGui(Material.CHAINMAIL_HELMET, "§f§lChainmail Helmet", 3, true, gui.getInventory(), "§7Click to edit the settings", "§7for chainmail helmets", "", "§aCurrently activated: " + this.getColor(this.plugin.aeHelmetChainmail) + this.plugin.aeHelmetChainmail);
        this.createItemForGui(Material.CHAINMAIL_CHESTPLATE, "§f§lChainmail Chestplate", 12, true, gui.getInventory(), "§7Click to edit the settings", "§7for chainmail chestplates", "", "§aCurrently activated: " + this.getColor(this.plugin.aeChestplateChainmail) + this.plugin.aeChestplateChainmail);
        this.createItemForGui(Material.CHAINMAIL_LEGGINGS, "§f§lChainmail Leggings", 21, true, gui.getInventory(), "§7Click to edit the settings", "§7for chainmail leggings", "", "§aCurrently activated: " + this.getColor(this.plugin.aeLeggingsChainmail) + this.plugin.aeLeggingsChainmail);
        this.createItemForGui(Material.CHAINMAIL_BOOTS, "§f§lChainmail Boots", 30, true, gui.getInventory(), "§7Click to edit the settings", "§7for chainmail boots", "", "§aCurrently activated: " + this.getColor(this.plugin.aeBootsChainmail) + this.plugin.aeBootsChainmail);
        this.createItemForGui(Material.IRON_HELMET, "§f§lIron Helmet", 5, true, gui.getInventory(), "§7Click to edit the settings", "§7for iron helmets", "", "§aCurrently activated: " + this.getColor(this.plugin.aeHelmetIron) + this.plugin.aeHelmetIron);
        this.createItemForGui(Material.IRON_CHESTPLATE, "§f§lIron Chestplate", 14, true, gui.getInventory(), "§7Click to edit the settings", "§7for iron chestplates", "", "§aCurrently activated: " + this.getColor(this.plugin.aeChestplateIron) + this.plugin.aeChestplateIron);
        this.createItemForGui(Material.IRON_LEGGINGS, "§f§lIron Leggings", 23, true, gui.getInventory(), "§7Click to edit the settings", "§7for iron leggings", "", "§aCurrently activated: " + this.getColor(this.plugin.aeLeggingsIron) + this.plugin.aeLeggingsIron);
        this.createItemForGui(Material.IRON_BOOTS, "§f§lIron Boots", 32, true, gui.getInventory(), "§7Click to edit the settings", "§7for iron boots", "", "§aCurrently activated: " + this.getColor(this.plugin.aeBootsIron) + this.plugin.aeBootsIron);
        this.createItemForGui(Material.DIAMOND_HELMET, "§f§lDiamond Helmet", 6, true, gui.getInventory(), "§7Click to edit the settings", "§7for diamond helmets", "", "§aCurrently activated: " + this.getColor(this.plugin.aeHelmetDiamond) + this.plugin.aeHelmetDiamond);
        this.createItemForGui(Material.DIAMOND_CHESTPLATE, "§f§lDiamond Chestplate", 15, true, gui.getInventory(), "§7Click to edit the settings", "§7for diamond chestplates", "", "§aCurrently activated: " + this.getColor(this.plugin.aeChestplateDiamond) + this.plugin.aeChestplateDiamond);
        this.createItemForGui(Material.DIAMOND_LEGGINGS, "§f§lDiamond Leggings", 24, true, gui.getInventory(), "§7Click to edit the settings", "§7for diamond leggings", "", "§aCurrently activated: " + this.getColor(this.plugin.aeLeggingsDiamond) + this.plugin.aeLeggingsDiamond);
        this.createItemForGui(Material.DIAMOND_BOOTS, "§f§lDiamond Boots", 33, true, gui.getInventory(), "§7Click to edit the settings", "§7for diamond boots", "", "§aCurrently activated: " + this.getColor(this.plugin.aeBootsDiamond) + this.plugin.aeBootsDiamond);
        this.createItemForGui(Material.NETHERITE_HELMET, "§f§lNetherite Helmet", 7, true, gui.getInventory(), "§7Click to edit the settings", "§7for netherite helmets", "", "§aCurrently activated: " + this.getColor(this.plugin.aeHelmetNetherite) + this.plugin.aeHelmetNetherite);
        this.createItemForGui(Material.NETHERITE_CHESTPLATE, "§f§lNetherite Chestplate", 16, true, gui.getInventory(), "§7Click to edit the settings", "§7for netherite chestplates", "", "§aCurrently activated: " + this.getColor(this.plugin.aeChestplateNetherite) + this.plugin.aeChestplateNetherite);
        this.createItemForGui(Material.NETHERITE_LEGGINGS, "§f§lNetherite Leggings", 25, true, gui.getInventory(), "§7Click to edit the settings", "§7for netherite leggings", "", "§aCurrently activated: " + this.getColor(this.plugin.aeLeggingsNetherite) + this.plugin.aeLeggingsNetherite);
        this.createItemForGui(Material.NETHERITE_BOOTS, "§f§lNetherite Boots", 34, true, gui.getInventory(), "§7Click to edit the settings", "§7for netherite boots", "", "§aCurrently activated: " + this.getColor(this.plugin.aeBootsNetherite) + this.plugin.aeBootsNetherite);
        // Runs after all icons are placed, so panes only take the slots the icons left empty.
        this.fillEmptySlots(gui.getInventory());
        p.openInventory(gui.getInventory());
    }

    /**
     * Builds AutoEquip.<armor>.<tier> and stores its negation, so armor Helmet with tier Leather
     * turns a true AutoEquip.Helmet.Leather into false. The path is case-sensitive; one with no
     * stored value and no default reads as false and is stored as true. The file is saved at once,
     * but the plugin's cached fields are not touched.
     */
    public void changeSetting(final Player p, final String armor, final String tier) {
        this.plugin.cfg.set("AutoEquip." + armor + "." + tier, !this.plugin.cfg.getBoolean("AutoEquip." + armor + "." + tier));
        this.plugin.saveConfig();
    }

    /**
     * Uppercases the first character and each character that follows a space, leaving the rest as
     * given: iron helmet becomes Iron Helmet and iRON stays IRON. An empty string comes back
     * empty.
     */
    public String setFirstCharUppercase(final String string) {
        final StringBuilder sb = new StringBuilder(string);
        for (int i = 0; i < sb.length(); ++i) {
            if (i == 0 || sb.charAt(i - 1) == ' ') {
                sb.setCharAt(i, Character.toUpperCase(sb.charAt(i)));
            }
        }
        return sb.toString();
    }
}
