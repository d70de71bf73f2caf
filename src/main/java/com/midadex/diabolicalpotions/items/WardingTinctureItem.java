/*
 * Gives the player Absorption when drunk and shows it in the tooltip. applyEffect and
 * appendEffectLines both use amplifier 1 and the config field wardingDuration, so the effect and
 * its tooltip agree.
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

public class WardingTinctureItem extends TinctureItem {
    public WardingTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        // The amplifier is zero-based, so 1 means level II. The duration is in ticks and is read
        // from config on every call rather than cached.
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, ConfigManager.CONFIG.wardingDuration, 1));
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        tooltip.add(effectLine("effect.minecraft.absorption", 1, ConfigManager.CONFIG.wardingDuration));
    }
}
