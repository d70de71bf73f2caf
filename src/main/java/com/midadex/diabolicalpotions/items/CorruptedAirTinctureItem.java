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

public class CorruptedAirTinctureItem extends AirTinctureItem {

    public CorruptedAirTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        // Replaces the parent's applyEffect without calling it, so no air supply is restored.
        player.addEffect(new MobEffectInstance(
                ModEffects.CORRUPTED_AIR,
                ConfigManager.CONFIG.corruptedAirDuration, 0));
        // Water breathing is added alongside, with a duration set separately from the corrupted
        // effect's.
        player.addEffect(new MobEffectInstance(
                MobEffects.WATER_BREATHING,
                ConfigManager.CONFIG.corruptedAirWaterBreathingDuration, 0));
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        tooltip.add(harmfulLine("effect.diabolical_potions.corrupted_air",
                0, ConfigManager.CONFIG.corruptedAirDuration));
        tooltip.add(effectLine("effect.minecraft.water_breathing",
                0, ConfigManager.CONFIG.corruptedAirWaterBreathingDuration));
    }
}
