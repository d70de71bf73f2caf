/*
 * Corrupted guard tincture: applying it grants the CORRUPTED_GUARD effect plus one random penalty,
 * and its tooltip shows the armour amount and every possible penalty. It overrides applyEffect
 * without calling the parent's.
 */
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

public class CorruptedGuardTinctureItem extends GuardTinctureItem {

    public CorruptedGuardTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        player.addEffect(new MobEffectInstance(
                ModEffects.CORRUPTED_GUARD,
                ConfigManager.CONFIG.corruptedGuardDuration, 0));

        // nextInt(3) gives each case a one-in-three chance, and exactly one penalty is applied per
        // use.
        switch (player.getRandom().nextInt(3)) {
            // Amplifiers are zero-based: 2 gives Slowness III, 1 gives Weakness II and 0 gives
            // Nausea I.
            case 0 -> player.addEffect(new MobEffectInstance(
                    MobEffects.MOVEMENT_SLOWDOWN,
                    ConfigManager.CONFIG.corruptedGuardSlownessDuration, 2));
            case 1 -> player.addEffect(new MobEffectInstance(
                    MobEffects.WEAKNESS,
                    ConfigManager.CONFIG.corruptedGuardWeaknessDuration, 1));
            case 2 -> player.addEffect(new MobEffectInstance(
                    MobEffects.CONFUSION,
                    ConfigManager.CONFIG.corruptedGuardNauseaDuration, 0));
        }
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        tooltip.add(effectLine("effect.diabolical_potions.corrupted_guard",
                0, ConfigManager.CONFIG.corruptedGuardDuration));
        // armorLine gets corruptedGuardArmorBonus, the same config value CorruptedGuardEffect uses
        // for its modifier.
        tooltip.add(armorLine(ConfigManager.CONFIG.corruptedGuardArmorBonus));
        tooltip.add(sideEffectHeader());
        // The amplifiers shown here must match the ones applied above, or the tooltip will
        // misstate the levels.
        tooltip.add(sideEffectLine("effect.minecraft.slowness", 2,
                ConfigManager.CONFIG.corruptedGuardSlownessDuration));
        tooltip.add(sideEffectLine("effect.minecraft.weakness", 1,
                ConfigManager.CONFIG.corruptedGuardWeaknessDuration));
        tooltip.add(sideEffectLine("effect.minecraft.nausea", 0,
                ConfigManager.CONFIG.corruptedGuardNauseaDuration));
    }
}
