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
 * Guard Tincture — grants Guard I immediately on drink.
 * Subclasses (e.g. {@link GreaterGuardTinctureItem}) override {@link #applyEffect}
 * to use a different duration.
 */
public class GuardTinctureItem extends TinctureItem {

    public GuardTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        // Amplifier 0 is Guard I; keep it equal to the 0 passed to effectLine below.
        player.addEffect(new MobEffectInstance(ModEffects.GUARD, ConfigManager.CONFIG.guardDuration, 0));
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        tooltip.add(effectLine("effect.diabolical_potions.guard", 0, ConfigManager.CONFIG.guardDuration));
        // Added after the effect line, so it appears in gray beneath the aqua Guard entry.
        tooltip.add(armorLine(ConfigManager.CONFIG.guardArmorBonus));
    }
}
