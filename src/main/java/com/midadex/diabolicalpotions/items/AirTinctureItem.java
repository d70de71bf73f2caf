/*
 * Tincture that, when applied, refills a configured percentage of the player's air supply and
 * lists that percentage in its tooltip.
 */
package com.midadex.diabolicalpotions.items;

import com.midadex.diabolicalpotions.config.ConfigManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AirTinctureItem extends TinctureItem {

    public AirTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        int maxAir = player.getMaxAirSupply();
        // Integer maths: with max air 300 and 50 percent, restore is 150; at 200 air the player
        // ends at min(300, 350) = 300, never above max.
        int restore = (maxAir * ConfigManager.CONFIG.airRestorePercent) / 100;
        player.setAirSupply(Math.min(maxAir, player.getAirSupply() + restore));
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        tooltip.add(airLine(ConfigManager.CONFIG.airRestorePercent));
    }
}
