/*
 * Handles clicks inside the AutoEquip settings GUI. A click counts only when a player clicks a
 * non-empty slot in the top inventory of a view whose title matches Gui.AUTOEQUIP_GUI_TITLE. Such
 * clicks are cancelled. If the item is one of the 24 leather, chainmail, iron, diamond, golden or
 * netherite armour pieces, its piece and tier go to plugin.um.changeSetting and the GUI is
 * reopened. The stored settings and the GUI both sit behind the plugin's um object, which must
 * exist before the first click arrives.
 */
package me.peldatia.autoequip.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

import me.peldatia.autoequip.Main;
import me.peldatia.autoequip.gui.Gui;

public class SettingsEditListener implements Listener {

	/**
	 * Shared plugin instance; um is read from it on each click, not cached here.
	 */
	private Main plugin;

	public SettingsEditListener(Main main) {
		this.plugin = main;
	}

	@EventHandler
	public void onEditSettings(InventoryClickEvent e) {

		// Only players can change settings; any other clicker is ignored.
		if (e.getWhoClicked() instanceof Player) {

			Player p = (Player) e.getWhoClicked();
			// The item in the clicked slot; null and AIR both mean an empty slot, and both are
			// skipped below without cancelling the click.
			ItemStack item = e.getCurrentItem();

			if (item != null) {
				
				if (!(item.getType() == Material.AIR)) {
					
					// The GUI is recognised only by its title, compared ignoring case. Any
					// inventory with that title gets the same handling; clicks in the player's
					// own inventory below it are left alone.
					if (p.getOpenInventory().getTitle().equalsIgnoreCase(Gui.AUTOEQUIP_GUI_TITLE)
							&& e.getClickedInventory() == p.getOpenInventory().getTopInventory()) {
						
						// Cancelled before the switch, so every non-empty slot in the GUI stays in
						// place, including items that match no case.
						e.setCancelled(true);
						
						// Dispatch uses the material alone, so an item's display name or lore has
						// no effect; for example, a click on IRON_BOOTS calls changeSetting(p,
						// "Boots", "Iron").
						switch (item.getType()) {
						
						// Each case toggles one piece and tier and then reopens the GUI so the
						// labels show the new value. The names must match the keys in
						// Main.addDefaults, such as "Helmet" and "Chainmail".
						case LEATHER_HELMET:
							plugin.um.changeSetting(p, "Helmet", "Leather");
							plugin.um.openMainGui(p);
							break;
							
						case LEATHER_CHESTPLATE:
							plugin.um.changeSetting(p, "Chestplate", "Leather");
							plugin.um.openMainGui(p);
							break;
							
						case LEATHER_LEGGINGS:
							plugin.um.changeSetting(p, "Leggings", "Leather");
							plugin.um.openMainGui(p);
							break;
							
						case LEATHER_BOOTS:
							plugin.um.changeSetting(p, "Boots", "Leather");
							plugin.um.openMainGui(p);
							break;
							
						case CHAINMAIL_HELMET:
							plugin.um.changeSetting(p, "Helmet", "Chainmail");
							plugin.um.openMainGui(p);
							break;
							
						case CHAINMAIL_CHESTPLATE:
							plugin.um.changeSetting(p, "Chestplate", "Chainmail");
							plugin.um.openMainGui(p);
							break;
							
						case CHAINMAIL_LEGGINGS:
							plugin.um.changeSetting(p, "Leggings", "Chainmail");
							plugin.um.openMainGui(p);
							break;
							
						case CHAINMAIL_BOOTS:
							plugin.um.changeSetting(p, "Boots", "Chainmail");
							plugin.um.openMainGui(p);
							break;
							
						case IRON_HELMET:
							plugin.um.changeSetting(p, "Helmet", "Iron");
							plugin.um.openMainGui(p);
							break;
							
						case IRON_CHESTPLATE:
							plugin.um.changeSetting(p, "Chestplate", "Iron");
							plugin.um.openMainGui(p);
							break;
							
						case IRON_LEGGINGS:
							plugin.um.changeSetting(p, "Leggings", "Iron");
							plugin.um.openMainGui(p);
							break;
							
						case IRON_BOOTS:
							plugin.um.changeSetting(p, "Boots", "Iron");
							plugin.um.openMainGui(p);
							break;
							
						case DIAMOND_HELMET:
							plugin.um.changeSetting(p, "Helmet", "Diamond");
							plugin.um.openMainGui(p);
							break;
							
						case DIAMOND_CHESTPLATE:
							plugin.um.changeSetting(p, "Chestplate", "Diamond");
							plugin.um.openMainGui(p);
							break;
							
						case DIAMOND_LEGGINGS:
							plugin.um.changeSetting(p, "Leggings", "Diamond");
							plugin.um.openMainGui(p);
							break;
							
						case DIAMOND_BOOTS:
							plugin.um.changeSetting(p, "Boots", "Diamond");
							plugin.um.openMainGui(p);
							break;
							
						case GOLDEN_HELMET:
							plugin.um.changeSetting(p, "Helmet", "Golden");
							plugin.um.openMainGui(p);
							break;
							
						case GOLDEN_CHESTPLATE:
							plugin.um.changeSetting(p, "Chestplate", "Golden");
							plugin.um.openMainGui(p);
							break;
							
						case GOLDEN_LEGGINGS:
							plugin.um.changeSetting(p, "Leggings", "Golden");
							plugin.um.openMainGui(p);
							break;
							
						case GOLDEN_BOOTS:
							plugin.um.changeSetting(p, "Boots", "Golden");
							plugin.um.openMainGui(p);
							break;
						
						case NETHERITE_HELMET:
							plugin.um.changeSetting(p, "Helmet", "Netherite");
							plugin.um.openMainGui(p);
							break;
							
						case NETHERITE_CHESTPLATE:
							plugin.um.changeSetting(p, "Chestplate", "Netherite");
							plugin.um.openMainGui(p);
							break;
							
						case NETHERITE_LEGGINGS:
							plugin.um.changeSetting(p, "Leggings", "Netherite");
							plugin.um.openMainGui(p);
							break;
							
						case NETHERITE_BOOTS:
							plugin.um.changeSetting(p, "Boots", "Netherite");
							plugin.um.openMainGui(p);
							break;
							
						// Any other material changes nothing, but the click above is still
						// cancelled.
						default:
							break;
								
						}
						
					}
					
				}
				
			}
			
		}

	}

}
