package com.midadex.diabolicalpotions.items;

import com.midadex.diabolicalpotions.config.ConfigManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Healing Tincture — restores a configurable amount of health on drink.
 *
 * <p>Two modes are available:
 * <ul>
 *   <li><strong>Percentage</strong>: heals
 *       {@code maxHealth × coefficient / 100}.</li>
 *   <li><strong>Flat</strong>: adds a fixed health-point value regardless of
 *       the player's current maximum.</li>
 * </ul>
 */
public class HealingTinctureItem extends TinctureItem {

    public HealingTinctureItem(Item.Properties settings) {
        super(settings);
    }

    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        // Healing is clamped to maximum health by the game, so overflow is discarded.
        player.heal(resolveHeal(player));
    }

    /**
     * Resolves the heal amount from current config and player state.
     * Override in subclasses to use a different coefficient set.
     */
    protected float resolveHeal(ServerPlayer player) {
        // Example: max health 30 at 20 percent heals 6 health points.
        if (ConfigManager.CONFIG.healingUsePercentMaxHealth) {
            return player.getMaxHealth() * (ConfigManager.CONFIG.healingHealPercent / 100f);
        } else {
            // The flat amount is in health points, where 2 equals one heart. The tooltip halves it
            // for display.
            return ConfigManager.CONFIG.healingHealAmount;
        }
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        tooltip.add(healLine(ConfigManager.CONFIG.healingHealPercent, ConfigManager.CONFIG.healingHealAmount));
    }
}
