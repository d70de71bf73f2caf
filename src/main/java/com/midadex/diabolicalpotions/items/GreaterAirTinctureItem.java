/*
 * Restores part of the drinker's air supply, set by greaterAirRestorePercent, and shows that
 * percentage in the tooltip.
 */
package com.midadex.diabolicalpotions.items;

import com.midadex.diabolicalpotions.config.ConfigManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Greater Air Tincture — restores a configurable percentage of maximum air supply.
 */
public class GreaterAirTinctureItem extends AirTinctureItem {

    public GreaterAirTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        int maxAir = player.getMaxAirSupply();
        // Multiplying before dividing keeps small shares from being lost: with max air 300 and 50
        // percent, restore is 150, while dividing first would give 0.
        int restore = maxAir * ConfigManager.CONFIG.greaterAirRestorePercent / 100;
        // Clamped to maxAir so the supply never exceeds the maximum, e.g. 200 + 150 becomes 300.
        player.setAirSupply(Math.min(maxAir, player.getAirSupply() + restore));
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        tooltip.add(airLine(ConfigManager.CONFIG.greaterAirRestorePercent));
    }
}
