/*
 * Harmful effect that adds a flat armour modifier whose amount comes from the config's
 * corruptedGuardArmorBonus.
 */
package com.midadex.diabolicalpotions.effect;

import com.midadex.diabolicalpotions.DiabolicalPotions;
import com.midadex.diabolicalpotions.config.ConfigManager;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class CorruptedGuardEffect extends MobEffect {

    public CorruptedGuardEffect() {
        super(MobEffectCategory.HARMFUL, 0x223344);
        // The bonus is read once, when this effect is constructed, so later config changes don't
        // alter it; the namespaced id keeps this modifier apart from others on ARMOR.
        this.addAttributeModifier(
                Attributes.ARMOR,
                ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "corrupted_guard_armor_bonus"),
                ConfigManager.CONFIG.corruptedGuardArmorBonus,
                AttributeModifier.Operation.ADD_VALUE
        );
    }
}
