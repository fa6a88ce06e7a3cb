/* Stand-in of the game server API, not the real one: only the members AutoEquip and the stand-in server use. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final HumanEntity whoClicked;
    private final ItemStack currentItem;
    private final Inventory clickedInventory;

    public InventoryClickEvent(HumanEntity whoClicked, ItemStack currentItem, Inventory clickedInventory) {
        this.whoClicked = whoClicked;
        this.currentItem = currentItem;
        this.clickedInventory = clickedInventory;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    /** The item in the clicked slot, or null for an empty one. */
    public ItemStack getCurrentItem() {
        return currentItem;
    }

    /** The open screen's inventory or the player's own, whichever holds the clicked slot. */
    public Inventory getClickedInventory() {
        return clickedInventory;
    }
}
