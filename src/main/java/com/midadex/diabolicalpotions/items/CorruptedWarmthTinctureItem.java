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
 * Corrupted Warmth Tincture — grants Corrupted Warmth immediately.
 */
public class CorruptedWarmthTinctureItem extends WarmthTinctureItem {

    public CorruptedWarmthTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        // Amplifier 0 is level I, matching the "I" the tooltip builds from amplifier + 1.
        player.addEffect(new MobEffectInstance(ModEffects.CORRUPTED_WARMTH,
                ConfigManager.CONFIG.corruptedWarmthDuration, 0));
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        // Red Corrupted Warmth line
        tooltip.add(harmfulLine("effect.diabolical_potions.corrupted_warmth", 0,
                ConfigManager.CONFIG.corruptedWarmthDuration));
    }
}
