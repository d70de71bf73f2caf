/*
 * Grants Fire Resistance like its Dousing parent but reads greaterDousingDuration in both
 * applyEffect and the tooltip. Neither override calls the parent, so dousingDuration plays no part
 * for this item.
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
 * Greater Dousing Tincture — grants Fire Resistance for its own configured duration.
 */
public class GreaterDousingTinctureItem extends DousingTinctureItem {

    public GreaterDousingTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        // Amplifier 0 is the only level used, and the tooltip shows it as I.
        player.addEffect(new MobEffectInstance(
                MobEffects.FIRE_RESISTANCE,
                ConfigManager.CONFIG.greaterDousingDuration,
                0));
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        // Uses the same duration key as applyEffect; a different key would make the tooltip
        // misstate the drink.
        tooltip.add(effectLine("effect.minecraft.fire_resistance", 0,
                ConfigManager.CONFIG.greaterDousingDuration));
    }
}
