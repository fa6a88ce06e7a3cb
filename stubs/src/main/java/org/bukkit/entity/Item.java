/* Stand-in of the game server API, not the real one: only the members AutoEquip and the stand-in server use. */
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** An item lying on the ground. */
public class Item extends Entity {
    private final ItemStack itemStack;

    public Item(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
