/*
 * Grants Absorption at amplifier 1 (level II) for greaterWardingDuration ticks and shows the
 * matching aqua line in the tooltip. Both methods replace the Warding parent's without calling
 * them.
 */
package com.midadex.diabolicalpotions.items;

import com.midadex.diabolicalpotions.config.ConfigManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Greater Warding Tincture — upgrades Warding to Absorption II.
 */
public class GreaterWardingTinctureItem extends WardingTinctureItem {

    public GreaterWardingTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        // Amplifiers are zero-based, so 1 here becomes "II" in the tooltip through amplifier + 1.
        player.addEffect(new MobEffectInstance(
                MobEffects.ABSORPTION,
                ConfigManager.CONFIG.greaterWardingDuration,
                1)); // Absorption II
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        // The amplifier and duration must match applyEffect for the tooltip to stay accurate.
        tooltip.add(effectLine("effect.minecraft.absorption", 1,
                ConfigManager.CONFIG.greaterWardingDuration));
    }
}
