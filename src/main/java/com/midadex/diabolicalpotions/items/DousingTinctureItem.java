/*
 * Gives Fire Resistance for dousingDuration ticks when a drink finishes, and shows the same effect
 * and duration as an aqua tooltip line. GreaterDousingTinctureItem extends it and replaces both
 * methods with its own duration.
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
 * Dousing Tincture — grants Fire Resistance immediately.
 */
public class DousingTinctureItem extends TinctureItem {

    public DousingTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        player.addEffect(new MobEffectInstance(
                MobEffects.FIRE_RESISTANCE,
                ConfigManager.CONFIG.dousingDuration,
                0)); // Fire Resistance has no amplifier
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        // The tooltip shows whole seconds, rounded down: a duration of 190 ticks shows as 9s.
        tooltip.add(effectLine("effect.minecraft.fire_resistance", 0,
                ConfigManager.CONFIG.dousingDuration));
    }
}
