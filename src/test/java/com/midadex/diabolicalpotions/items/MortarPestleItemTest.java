/*
 * Checks crafting remainders: the mortar and pestle comes back as a single mortar after crafting,
 * while a paste leaves nothing.
 */
package com.midadex.diabolicalpotions.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.diabolicalpotions.ModItems;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.ItemStack;

class MortarPestleItemTest {

    /** What the crafting grid leaves behind for an ingredient. */
    private static ItemStack remainder(ItemStack ingredient) {
        // hasCraftingRemainingItem is asked first, so an item without a remainder gives EMPTY
        // without getCraftingRemainingItem being called.
        return ingredient.getItem().hasCraftingRemainingItem(ingredient)
                ? ingredient.getItem().getCraftingRemainingItem(ingredient) : ItemStack.EMPTY;
    }

    @Test
    void theCraftingGridGivesTheMortarBackAndUsesUpAPaste() {
        ItemStack left = remainder(new ItemStack(ModItems.MORTAR_PESTLE));
        assertSame(ModItems.MORTAR_PESTLE, left.getItem());
        assertEquals(1, left.getCount());
        // Together with the next line, this shows a paste is used up rather than returned.
        assertFalse(ModItems.HEALING_PASTE.hasCraftingRemainingItem(new ItemStack(ModItems.HEALING_PASTE)));
        assertTrue(remainder(new ItemStack(ModItems.HEALING_PASTE)).isEmpty());
    }
}
