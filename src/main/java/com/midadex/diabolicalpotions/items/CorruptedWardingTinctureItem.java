package com.midadex.diabolicalpotions.items;

import com.midadex.diabolicalpotions.ModEffects;
import com.midadex.diabolicalpotions.config.ConfigManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Corrupted Warding Tincture — grants Absorption IV, but applies one randomly
 * chosen debuff from:
 *   Corrupted Warding Drain
 *   Slowness II
 *   Darkness
 */
public class CorruptedWardingTinctureItem extends WardingTinctureItem {

    public CorruptedWardingTinctureItem(Item.Properties settings) {
        super(settings);
    }

    /**
     * Replaces the parent effect. Amplifier 3 is Absorption IV, and exactly one debuff follows.
     */
    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        // Absorption IV
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION,
                ConfigManager.CONFIG.corruptedWardingAbsorptionDuration, 3));

        // Random debuff
        // The bound of nextInt must equal the number of cases, so each debuff keeps a one-in-three
        // chance. Any other bound would skip a debuff or make some rolls apply none.
        switch (player.getRandom().nextInt(3)) {
            case 0 -> player.addEffect(new MobEffectInstance(ModEffects.CORRUPTED_WARDING_DRAIN,
                    ConfigManager.CONFIG.corruptedWardingDrainDuration, 0));
            case 1 -> player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN,
                    ConfigManager.CONFIG.corruptedWardingSlownessDuration, 1));
            case 2 -> player.addEffect(new MobEffectInstance(MobEffects.DARKNESS,
                    ConfigManager.CONFIG.corruptedWardingDarknessDuration, 0));
        }
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        // Aqua Absorption line
        tooltip.add(effectLine("effect.minecraft.absorption", 3,
                ConfigManager.CONFIG.corruptedWardingAbsorptionDuration));
        // Gold "Side effects:" header
        tooltip.add(sideEffectHeader());
        // Gray debuff lines
        tooltip.add(sideEffectLine("effect.diabolical_potions.corrupted_warding_drain", 0,
                ConfigManager.CONFIG.corruptedWardingDrainDuration));
        // Every side-effect line shows all three debuffs. Its amplifier must match applyEffect, so
        // Slowness uses 1, shown as II.
        tooltip.add(sideEffectLine("effect.minecraft.slowness", 1,
                ConfigManager.CONFIG.corruptedWardingSlownessDuration));
        tooltip.add(sideEffectLine("effect.minecraft.darkness", 0,
                ConfigManager.CONFIG.corruptedWardingDarknessDuration));
    }
}
