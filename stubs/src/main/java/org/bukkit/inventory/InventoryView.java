/* Stand-in of the game server API, not the real one: only the members AutoEquip and the stand-in server use. */
package org.bukkit.inventory;

/** An open screen: the inventory shown and the title it was made with. */
public class InventoryView {
    private final Inventory topInventory;

    public InventoryView(Inventory topInventory) {
        this.topInventory = topInventory;
    }

    public Inventory getTopInventory() {
        return topInventory;
    }

    public String getTitle() {
        return topInventory.title;
    }
}
