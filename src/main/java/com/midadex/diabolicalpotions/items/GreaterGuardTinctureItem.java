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
 * Greater Guard Tincture — Guard variant with its own configured duration.
 * Grants Guard I.
 */
public class GreaterGuardTinctureItem extends GuardTinctureItem {

    public GreaterGuardTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        player.addEffect(new MobEffectInstance(
                ModEffects.GUARD,
                ConfigManager.CONFIG.greaterGuardDuration,
                0)); // amplifier 0 = Guard I
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        tooltip.add(effectLine("effect.diabolical_potions.guard", 0,
                ConfigManager.CONFIG.greaterGuardDuration));
        // Reuses guardArmorBonus, the same value the base Guard tincture shows; armorLine
        // truncates it to an int, so 2.5 shows as 2.
        tooltip.add(armorLine(ConfigManager.CONFIG.guardArmorBonus));
    }
}
