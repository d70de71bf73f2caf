package com.midadex.diabolicalpotions.items;

import com.midadex.diabolicalpotions.ModEffects;
import com.midadex.diabolicalpotions.config.ConfigManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Greater Warmth Tincture — Warmth variant with its own configured duration.
 */
public class GreaterWarmthTinctureItem extends WarmthTinctureItem {

    public GreaterWarmthTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        player.addEffect(new MobEffectInstance(ModEffects.WARMTH,
                ConfigManager.CONFIG.greaterWarmthDuration, 0));
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        // Durations under 20 ticks show as 0s, since the tooltip divides ticks by 20 with integer
        // division.
        tooltip.add(effectLine("effect.diabolical_potions.warmth", 0,
                ConfigManager.CONFIG.greaterWarmthDuration));
    }
}
