package com.midadex.diabolicalpotions.items;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Mortar and Pestle – reusable crafting tool.
 */
public class MortarPestleItem extends Item {

    public MortarPestleItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    /** Mortar and Pestle is reusable — the crafting grid returns a copy of itself. */
    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // Returns exactly one item, so a stacked tool gives back a single copy rather than the
        // whole stack.
        return stack.copyWithCount(1);
    }
}
