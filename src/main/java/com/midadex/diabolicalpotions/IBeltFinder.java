package com.midadex.diabolicalpotions;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Platforms set DiabolicalPotions.beltFinder to an implementation of this
 * to locate the player's equipped belt.
 */
@FunctionalInterface
public interface IBeltFinder {
    /**
     * Return ItemStack.EMPTY, never null, when no belt is worn. Callers test isEmpty() on the
     * result.
     */
    ItemStack findEquippedBelt(Player player);
}
