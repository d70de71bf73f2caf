/*
 * Gives the player the mod's WARMTH effect when drunk and shows it in the tooltip. applyEffect and
 * appendEffectLines both use amplifier 0 and the config field warmthDuration, so the effect and
 * its tooltip agree.
 */
package com.midadex.diabolicalpotions.items;

import com.midadex.diabolicalpotions.ModEffects;
import com.midadex.diabolicalpotions.config.ConfigManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class WarmthTinctureItem extends TinctureItem {
    public WarmthTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        // Amplifier 0 is level I. The duration is in ticks and is read from config on every drink,
        // so a changed value affects later drinks.
        player.addEffect(new MobEffectInstance(ModEffects.WARMTH, ConfigManager.CONFIG.warmthDuration, 0));
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        tooltip.add(effectLine("effect.diabolical_potions.warmth", 0, ConfigManager.CONFIG.warmthDuration));
    }
}
