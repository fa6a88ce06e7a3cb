/*
 * Builds and drives the settings GUI: openMainGui refreshes Main's flag fields, places a glowing
 * icon for each armor piece and material into a 36-slot Gui with its current state in the lore,
 * pads the remaining slots with black glass panes and opens it for the player. createItemForGui is
 * the one item builder used for both icons and panes, and getColor picks the lore color for a
 * flag. changeSetting flips one flag in the config and saves it, but Main's fields stay stale
 * until initializeVariables runs again, which openMainGui does on every call.
 * setFirstCharUppercase is a small string helper.
 */
package me.peldatia.autoequip.utils;

import java.util.ArrayList;
import java.util.Arrays;

import me.peldatia.autoequip.gui.Gui;
import me.peldatia.autoequip.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UtilsManager {

	//initialize instances
	
	private final Main plugin;
	
	public UtilsManager(Main plugin) {
		this.plugin = plugin;
	}
	
	//helper method for creating items in gui
	
	public void createItemForGui(Material mat, String displayName, int slot, boolean glowing, Inventory inventory, String... lore) {
		// Material.AIR has no item meta, so an AIR request clears the slot instead of building an
		// item; otherwise a stack of one gets the name, hidden attribute lines and the varargs as
		// lore lines.
		if(mat != Material.AIR) {
			ItemStack istack = new ItemStack(mat);
			ItemMeta istackMeta = istack.getItemMeta();
			istackMeta.setDisplayName(displayName);

			// Hides the armor and toughness attribute lines so the tooltip shows only the name and
			// lore.
			istackMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);

			// Copies the varargs into a list; no lore arguments give an empty lore, while a single
			// empty string gives one blank line, as the glass panes use.
			ArrayList<String> metaLore = new ArrayList<String>(Arrays.asList(lore));
			istackMeta.setLore(metaLore);

			if(glowing) {
				// Meta must be stored before addGlow, because addGlow reads the stack's meta, adds
				// the enchantment and flag, and writes it back; setting istackMeta afterwards
				// would overwrite both.
				istack.setItemMeta(istackMeta);
				plugin.addGlow(istack);
				
				inventory.setItem(slot, istack);
			} else {
				istack.setItemMeta(istackMeta);
				inventory.setItem(slot, istack);
			}
		} else {
			inventory.setItem(slot, null);
		}
	}
	
	//empty slot helpers
	
	public boolean hasFreeSlot(Inventory inv) {
		// firstEmpty returns -1 only when every slot holds an item.
		if(inv.firstEmpty() != -1) {
			return true;
		} else {
			return false;
		}
	}
	
	void fillEmptySlots(Inventory inv) {
		// Ends because each pass fills the very slot firstEmpty just reported, so the empty count
		// drops by one per pass; in the settings inventory this fills the 12 slots left by the 24
		// icons.
		while(hasFreeSlot(inv)) {
			createItemForGui(Material.BLACK_STAINED_GLASS_PANE, " ", inv.firstEmpty(), false, inv, "");
		}
	}
	
	public String getColor(boolean bool) {
		// §2 (dark green) for true and §c (red) for false; callers append the boolean itself,
		// giving for example §2true in the lore.
		return bool ? "§2" : "§c";
	}
	
	//opens autoequip gui
	
	public void openMainGui(Player p) {
		// Reloads every flag from the config first, so a toggle made by changeSetting shows in the
		// lore of the new GUI.
		plugin.initializeVariables(); // update variables
		
		// 9*4 = 36 slots, four rows of nine. Slot = column + 9 × row, where the column is the
		// material (1 leather, 2 golden, 3 chainmail, 5 iron, 6 diamond, 7 netherite) and the row
		// is the piece (0 helmet, 1 chestplate, 2 leggings, 3 boots); for example iron leggings =
		// 5 + 9 × 2 = 23. Columns 0, 4 and 8 stay free and later get panes.
		Gui gui = new Gui("Settings", 9*4);
		
		//leather helmet
		
		createItemForGui(Material.LEATHER_HELMET, "§f§lLeather Helmet", 1, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for leather helmets",
				"", "§aCurrently activated: " + getColor(plugin.aeHelmetLeather) + plugin.aeHelmetLeather);

		//leather chestplate

		createItemForGui(Material.LEATHER_CHESTPLATE, "§f§lLeather Chestplate", 10, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for leather chestplates",
				"", "§aCurrently activated: " + getColor(plugin.aeChestplateLeather) + plugin.aeChestplateLeather);

		//leather leggings

		createItemForGui(Material.LEATHER_LEGGINGS, "§f§lLeather Leggings", 19, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for leather leggings",	
				"", "§aCurrently activated: " + getColor(plugin.aeLeggingsLeather) + plugin.aeLeggingsLeather);

		//leather boots

		createItemForGui(Material.LEATHER_BOOTS, "§f§lLeather Boots", 28, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for leather boots",
				"", "§aCurrently activated: " + getColor(plugin.aeBootsLeather) + plugin.aeBootsLeather);
		
		//golden helmet
		
		createItemForGui(Material.GOLDEN_HELMET, "§f§lGolden Helmet", 2, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for golden helmets",
				"", "§aCurrently activated: " + getColor(plugin.aeHelmetGolden) + plugin.aeHelmetGolden);

		//golden chestplate

		createItemForGui(Material.GOLDEN_CHESTPLATE, "§f§lGolden Chestplate", 11, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for golden chestplates",
				"", "§aCurrently activated: " + getColor(plugin.aeChestplateGolden) + plugin.aeChestplateGolden);

		//golden leggings

		createItemForGui(Material.GOLDEN_LEGGINGS, "§f§lGolden Leggings", 20, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for golden leggings",
				"", "§aCurrently activated: " + getColor(plugin.aeLeggingsGolden) + plugin.aeLeggingsGolden);

		//golden boots

		createItemForGui(Material.GOLDEN_BOOTS, "§f§lGolden Boots", 29, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for golden boots",	
				"", "§aCurrently activated: " + getColor(plugin.aeBootsGolden) + plugin.aeBootsGolden);
		
		//chainmail helmet
		
		createItemForGui(Material.CHAINMAIL_HELMET, "§f§lChainmail Helmet", 3, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for chainmail helmets",
				"", "§aCurrently activated: " + getColor(plugin.aeHelmetChainmail) + plugin.aeHelmetChainmail);

		//chainmail chestplate

		createItemForGui(Material.CHAINMAIL_CHESTPLATE, "§f§lChainmail Chestplate", 12, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for chainmail chestplates",
				"", "§aCurrently activated: " + getColor(plugin.aeChestplateChainmail) + plugin.aeChestplateChainmail);

		//chainmail leggings

		createItemForGui(Material.CHAINMAIL_LEGGINGS, "§f§lChainmail Leggings", 21, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for chainmail leggings",
				"", "§aCurrently activated: " + getColor(plugin.aeLeggingsChainmail) + plugin.aeLeggingsChainmail);

		//chainmail boots

		createItemForGui(Material.CHAINMAIL_BOOTS, "§f§lChainmail Boots", 30, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for chainmail boots",	
				"", "§aCurrently activated: " + getColor(plugin.aeBootsChainmail) + plugin.aeBootsChainmail);
		
		//iron helmet
		
		createItemForGui(Material.IRON_HELMET, "§f§lIron Helmet", 5, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for iron helmets",
				"", "§aCurrently activated: " + getColor(plugin.aeHelmetIron) + plugin.aeHelmetIron);

		//iron chestplate

		createItemForGui(Material.IRON_CHESTPLATE, "§f§lIron Chestplate", 14, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for iron chestplates",
				"", "§aCurrently activated: " + getColor(plugin.aeChestplateIron) + plugin.aeChestplateIron);

		//iron leggings

		createItemForGui(Material.IRON_LEGGINGS, "§f§lIron Leggings", 23, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for iron leggings",	
				"", "§aCurrently activated: " + getColor(plugin.aeLeggingsIron) + plugin.aeLeggingsIron);

		//iron boots

		createItemForGui(Material.IRON_BOOTS, "§f§lIron Boots", 32, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for iron boots",	
				"", "§aCurrently activated: " + getColor(plugin.aeBootsIron) + plugin.aeBootsIron);
		
		//diamond helmet
		
		createItemForGui(Material.DIAMOND_HELMET, "§f§lDiamond Helmet", 6, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for diamond helmets",
				"", "§aCurrently activated: " + getColor(plugin.aeHelmetDiamond) + plugin.aeHelmetDiamond);

		//diamond chestplate

		createItemForGui(Material.DIAMOND_CHESTPLATE, "§f§lDiamond Chestplate", 15, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for diamond chestplates",
				"", "§aCurrently activated: " + getColor(plugin.aeChestplateDiamond) + plugin.aeChestplateDiamond);

		//diamond leggings

		createItemForGui(Material.DIAMOND_LEGGINGS, "§f§lDiamond Leggings", 24, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for diamond leggings",	
				"", "§aCurrently activated: " + getColor(plugin.aeLeggingsDiamond) + plugin.aeLeggingsDiamond);

		//diamond boots

		createItemForGui(Material.DIAMOND_BOOTS, "§f§lDiamond Boots", 33, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for diamond boots",	
				"", "§aCurrently activated: " + getColor(plugin.aeBootsDiamond) + plugin.aeBootsDiamond);
		
		//netherite helmet
		
		createItemForGui(Material.NETHERITE_HELMET, "§f§lNetherite Helmet", 7, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for netherite helmets",
				"", "§aCurrently activated: " + getColor(plugin.aeHelmetNetherite) + plugin.aeHelmetNetherite);

		//netherite chestplate

		createItemForGui(Material.NETHERITE_CHESTPLATE, "§f§lNetherite Chestplate", 16, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for netherite chestplates",
				"", "§aCurrently activated: " + getColor(plugin.aeChestplateNetherite) + plugin.aeChestplateNetherite);

		//netherite leggings

		createItemForGui(Material.NETHERITE_LEGGINGS, "§f§lNetherite Leggings", 25, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for netherite leggings",	
				"", "§aCurrently activated: " + getColor(plugin.aeLeggingsNetherite) + plugin.aeLeggingsNetherite);

		//netherite boots

		createItemForGui(Material.NETHERITE_BOOTS, "§f§lNetherite Boots", 34, true, gui.getInventory(),
				"§7Click to edit the settings", "§7for netherite boots",	
				"", "§aCurrently activated: " + getColor(plugin.aeBootsNetherite) + plugin.aeBootsNetherite);
		
		//fill rest of the empty slots with glass panes
		
		fillEmptySlots(gui.getInventory());
		
		p.openInventory(gui.getInventory()); //open inventory
	}
	
	//method to change settings
	
	public void changeSetting(Player p, String armor, String tier) {
		
		//update variables in config
		
		plugin.cfg.set("AutoEquip." + armor + "." + tier, !plugin.cfg.getBoolean("AutoEquip." + armor + "." + tier));
		// The toggle reads the current value, which is false for a path with neither value nor
		// default, so an unknown armor or tier name writes a new true key. With armor "Helmet" and
		// tier "Iron", the path is AutoEquip.Helmet.Iron. Saving makes the change survive
		// restarts, but Main's fields keep the old value until initializeVariables runs.
		plugin.saveConfig();
	}
	
	//capitalize the first letter of each word
	
	public String setFirstCharUppercase(String string){  
		StringBuilder sb = new StringBuilder(string);  
		for (int i = 0; i < sb.length(); i++) {  
			// Uppercases index 0 and any character right after a space, leaving the rest as given:
			// "iron helmet" becomes "Iron Helmet", "IRON" stays "IRON", and an empty string
			// returns empty since the loop never runs. Only spaces split words, not tabs or
			// underscores.
			if (i == 0 || sb.charAt(i - 1) == ' ') {              
				sb.setCharAt(i, Character.toUpperCase(sb.charAt(i)));  
			}  
		}  
		return sb.toString();  
	}
}
