// Stand-in for Minecraft 1.21.1's Slot: one slot of a player's inventory in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class Slot {

    private final Inventory container;
    private final int index;

    public Slot(Inventory container, int index) {
        this.container = container;
        this.index = index;
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public ItemStack getItem() {
        return container.getItem(index);
    }

    /** Takes up to amount items out of the slot and returns them. */
    public ItemStack remove(int amount) {
        return getItem().split(amount);
    }
}
