package me.peldatia.autoequip.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.inventory.meta.LeatherArmorMeta;

import me.peldatia.autoequip.Main;

public class PickupItemListener implements Listener {

	private Main plugin;
	
	public PickupItemListener(Main main) {
		this.plugin = main;
	}
	
	@EventHandler
	public void onPickupItem(EntityPickupItemEvent e) {
		
		// Mobs also pick up items and fire this event; only players are handled.
		if(e.getEntity() instanceof Player) {
			
			Player p = (Player) e.getEntity();
			
			if (e.getItem().getItemStack().getItemMeta() instanceof LeatherArmorMeta) {
				
			}
			
		}
		
	}
	
}
