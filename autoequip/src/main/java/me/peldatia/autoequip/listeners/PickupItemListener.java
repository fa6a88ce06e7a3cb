/*
 * Equips armour that a player picks up straight into the matching armour slot when that slot is
 * empty and the plugin's flag for that piece and tier is on. onPickupItem keeps only player
 * pickups, splits leather from the other tiers by item meta, and maps each armour material to its
 * boolean field on the plugin. equip then picks the slot from the material name and takes over the
 * pickup. The flags are read from the plugin's fields at each pickup.
 */
package me.peldatia.autoequip.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;

import me.peldatia.autoequip.Main;

public class PickupItemListener implements Listener {

	/**
	 * Shared plugin instance whose public boolean fields hold one on/off setting per armour piece
	 * and tier.
	 */
	private Main plugin;
	
	public PickupItemListener(Main main) {
		this.plugin = main;
	}
	
	@EventHandler
	public void onPickupItem(EntityPickupItemEvent e) {
		
		// Mobs also pick up items and fire this event; only players are handled.
		if(e.getEntity() instanceof Player) {
			
			Player p = (Player) e.getEntity();
			
			// Only leather armour has a LeatherArmorMeta; each piece and tier reads its own flag.
			if (e.getItem().getItemStack().getItemMeta() instanceof LeatherArmorMeta) {
				
				switch (e.getItem().getItemStack().getType()) {
				
				case LEATHER_HELMET:
					equip(e, p, plugin.aeHelmetLeather);
					break;
					
				case LEATHER_CHESTPLATE:
					equip(e, p, plugin.aeChestplateLeather);
					break;
					
				case LEATHER_LEGGINGS:
					equip(e, p, plugin.aeLeggingsLeather);
					break;
					
				case LEATHER_BOOTS:
					equip(e, p, plugin.aeBootsLeather);
					break;
					
				default:
					break;
					
				}
				
			} else {
				
				// An item whose meta is null also fails the instanceof test and lands here, where
				// every material that is not chainmail, iron, diamond, golden or netherite armour
				// reaches default.
				switch (e.getItem().getItemStack().getType()) {
				
				case CHAINMAIL_HELMET:
					equip(e, p, plugin.aeHelmetChainmail);
					break;
					
				case CHAINMAIL_CHESTPLATE:
					equip(e, p, plugin.aeChestplateChainmail);
					break;
					
				case CHAINMAIL_LEGGINGS:
					equip(e, p, plugin.aeLeggingsChainmail);
					break;
					
				case CHAINMAIL_BOOTS:
					equip(e, p, plugin.aeBootsChainmail);
					break;
					
				case IRON_HELMET:
					equip(e, p, plugin.aeHelmetIron);
					break;
					
				case IRON_CHESTPLATE:
					equip(e, p, plugin.aeChestplateIron);
					break;
					
				case IRON_LEGGINGS:
					equip(e, p, plugin.aeLeggingsIron);
					break;
					
				case IRON_BOOTS:
					equip(e, p, plugin.aeBootsIron);
					break;
					
				case DIAMOND_HELMET:
					equip(e, p, plugin.aeHelmetDiamond);
					break;
					
				case DIAMOND_CHESTPLATE:
					equip(e, p, plugin.aeChestplateDiamond);
					break;
					
				case DIAMOND_LEGGINGS:
					equip(e, p, plugin.aeLeggingsDiamond);
					break;
					
				case DIAMOND_BOOTS:
					equip(e, p, plugin.aeBootsDiamond);
					break;
					
				case GOLDEN_HELMET:
					equip(e, p, plugin.aeHelmetGolden);
					break;
					
				case GOLDEN_CHESTPLATE:
					equip(e, p, plugin.aeChestplateGolden);
					break;
					
				case GOLDEN_LEGGINGS:
					equip(e, p, plugin.aeLeggingsGolden);
					break;
					
				case GOLDEN_BOOTS:
					equip(e, p, plugin.aeBootsGolden);
					break;
					
				case NETHERITE_HELMET:
					equip(e, p, plugin.aeHelmetNetherite);
					break;
					
				case NETHERITE_CHESTPLATE:
					equip(e, p, plugin.aeChestplateNetherite);
					break;
					
				case NETHERITE_LEGGINGS:
					equip(e, p, plugin.aeLeggingsNetherite);
					break;
					
				case NETHERITE_BOOTS:
					equip(e, p, plugin.aeBootsNetherite);
					break;
					
				// Anything that is not armour is picked up as usual.
				default:
					break;
					
				}
				
			}
			
		}
		
	}
	
	/**
	 * With the setting on and the piece's armour slot empty, the piece goes into that slot and
	 * leaves the ground, and the cancelled event keeps it out of the inventory. Otherwise the
	 * pickup stays an ordinary one.
	 */
	private void equip(EntityPickupItemEvent e, Player p, boolean enabled) {
		
		PlayerInventory inv = p.getInventory();
		ItemStack item = e.getItem().getItemStack();
		// The enum name's suffix chooses the slot, so DIAMOND_BOOTS ends with "_BOOTS" and goes to
		// setBoots.
		String type = item.getType().name();
		
		if (!enabled) {
			return;
		}
		
		// A null slot counts as empty. If the slot is already filled, control reaches the final
		// return and the item enters the inventory as usual.
		if (type.endsWith("_HELMET") && inv.getHelmet() == null) {
			inv.setHelmet(item);
		} else if (type.endsWith("_CHESTPLATE") && inv.getChestplate() == null) {
			inv.setChestplate(item);
		} else if (type.endsWith("_LEGGINGS") && inv.getLeggings() == null) {
			inv.setLeggings(item);
		} else if (type.endsWith("_BOOTS") && inv.getBoots() == null) {
			inv.setBoots(item);
		} else {
			return;
		}
		
		// Both steps are needed. Cancelling alone would leave the item entity on the ground while
		// a copy sits in the armour slot, so the piece would be duplicated.
		e.getItem().remove();
		e.setCancelled(true);
		
	}
	
}
