/*
 * Heals the drinker by the greater-healing percent or flat amount. The inherited applyEffect calls
 * the overridden resolveHeal, so only the amount changes.
 */
package com.midadex.diabolicalpotions.items;

import com.midadex.diabolicalpotions.config.ConfigManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;

/**
 * Greater Healing Tincture — variant of {@link HealingTinctureItem} that uses
 * the greater-healing config values.
 */
public class GreaterHealingTinctureItem extends HealingTinctureItem {

    public GreaterHealingTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    protected float resolveHeal(ServerPlayer player) {
        // The shared healingUsePercentMaxHealth switch picks the mode for every healing tier, e.g.
        // 20 max health at 50 percent heals 10.
        if (ConfigManager.CONFIG.healingUsePercentMaxHealth) {
            return player.getMaxHealth() * (ConfigManager.CONFIG.greaterHealingHealPercent / 100f);
        } else {
            return ConfigManager.CONFIG.greaterHealingHealAmount;
        }
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        // Both values are passed; healLine picks one by the same switch, and a flat 5 shows as 2.5
        // hearts.
        tooltip.add(healLine(
                ConfigManager.CONFIG.greaterHealingHealPercent,
                ConfigManager.CONFIG.greaterHealingHealAmount));
    }
}
