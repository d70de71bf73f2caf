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

public class CorruptedDousingTinctureItem extends DousingTinctureItem {

    public CorruptedDousingTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        player.addEffect(new MobEffectInstance(
                ModEffects.FIRE_HEAL,
                ConfigManager.CONFIG.corruptedDousingFireHealDuration, 0));

        // nextInt(3) yields 0, 1 or 2 with equal odds, so each side effect has a one-in-three
        // chance and exactly one is applied per use.
        switch (player.getRandom().nextInt(3)) {
            case 0 -> player.addEffect(new MobEffectInstance(
                    ModEffects.FROST_BUILDUP,
                    ConfigManager.CONFIG.corruptedDousingFrostBuildupDuration, 0));
            case 1 -> player.addEffect(new MobEffectInstance(
                    MobEffects.DARKNESS,
                    ConfigManager.CONFIG.corruptedDousingDarknessDuration, 0));
            case 2 -> player.addEffect(new MobEffectInstance(
                    MobEffects.WEAKNESS,
                    ConfigManager.CONFIG.corruptedDousingWeaknessDuration, 0));
        }
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        tooltip.add(effectLine("effect.diabolical_potions.fire_heal",
                0, ConfigManager.CONFIG.corruptedDousingFireHealDuration));
        // The header separates the guaranteed effect from the three possible ones listed below it.
        tooltip.add(sideEffectHeader());
        tooltip.add(sideEffectLine("effect.diabolical_potions.frost_buildup",
                0, ConfigManager.CONFIG.corruptedDousingFrostBuildupDuration));
        tooltip.add(sideEffectLine("effect.minecraft.darkness",
                0, ConfigManager.CONFIG.corruptedDousingDarknessDuration));
        tooltip.add(sideEffectLine("effect.minecraft.weakness",
                0, ConfigManager.CONFIG.corruptedDousingWeaknessDuration));
    }
}
