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
 * Corrupted Healing Tincture — heals the user, grants Regeneration, and applies
 * one randomly-chosen debuff from: Hunger, Poison, or Corrupted Max Health.
 */
public class CorruptedHealingTinctureItem extends HealingTinctureItem {

    public CorruptedHealingTinctureItem(Item.Properties settings) {
        super(settings);
    }

    /**
     * Percent mode scales with the player's current maximum, e.g. max health 20 at 25 percent
     * heals 5. Flat mode returns the configured amount unchanged. The same
     * healingUsePercentMaxHealth flag switches every healing tincture.
     */
    @Override
    protected float resolveHeal(ServerPlayer player) {
        if (ConfigManager.CONFIG.healingUsePercentMaxHealth) {
            return player.getMaxHealth() * (ConfigManager.CONFIG.corruptedHealingHealPercent / 100f);
        } else {
            return ConfigManager.CONFIG.corruptedHealingHealAmount;
        }
    }

    /**
     * Replaces the parent effect instead of calling it. It heals, then adds Regeneration II
     * (amplifier 1), then adds exactly one random debuff.
     */
    @Override
    public void applyEffect(ItemStack stack, ServerPlayer player) {
        // Heal
        player.heal(resolveHeal(player));

        // Regeneration
        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION,
                ConfigManager.CONFIG.corruptedHealingRegenDuration, 1));

        // Random debuff
        // nextInt(3) yields only 0, 1 or 2, so each case has a one-in-three chance. Adding a
        // debuff means raising the bound, adding a case and adding a tooltip line.
        switch (player.getRandom().nextInt(3)) {
            case 0 -> player.addEffect(new MobEffectInstance(MobEffects.HUNGER,
                    ConfigManager.CONFIG.corruptedHealingHungerDuration, 1));
            case 1 -> player.addEffect(new MobEffectInstance(MobEffects.POISON,
                    ConfigManager.CONFIG.corruptedHealingPoisonDuration, 0));
            case 2 -> player.addEffect(new MobEffectInstance(ModEffects.CORRUPTED_MAX_HEALTH,
                    ConfigManager.CONFIG.corruptedHealingMaxHealthDuration, 0));
        }
    }

    @Override
    protected void appendEffectLines(List<Component> tooltip) {
        // Green heal line
        tooltip.add(healLine(
                ConfigManager.CONFIG.corruptedHealingHealPercent,
                ConfigManager.CONFIG.corruptedHealingHealAmount));
        // Aqua Regeneration
        tooltip.add(effectLine("effect.minecraft.regeneration", 1,
                ConfigManager.CONFIG.corruptedHealingRegenDuration));
        // Gold "Side effects:" header
        tooltip.add(sideEffectHeader());
        // Gray debuff lines
        tooltip.add(sideEffectLine("effect.minecraft.hunger", 1,
                ConfigManager.CONFIG.corruptedHealingHungerDuration));
        // The tooltip lists all three debuffs even though only one is applied per drink.
        tooltip.add(sideEffectLine("effect.minecraft.poison", 0,
                ConfigManager.CONFIG.corruptedHealingPoisonDuration));
        // Amplifiers and durations here must match applyEffect (Hunger 1, Poison 0, Corrupted Max
        // Health 0), or the tooltip misstates the effect.
        tooltip.add(sideEffectLine("effect.diabolical_potions.corrupted_max_health", 0,
                ConfigManager.CONFIG.corruptedHealingMaxHealthDuration));
    }
}
