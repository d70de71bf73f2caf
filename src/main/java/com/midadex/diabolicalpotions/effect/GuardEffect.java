/*
 * Beneficial effect that adds a flat armour bonus taken from the config's guardArmorBonus.
 */
package com.midadex.diabolicalpotions.effect;

import com.midadex.diabolicalpotions.DiabolicalPotions;
import com.midadex.diabolicalpotions.config.ConfigManager;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class GuardEffect extends MobEffect {

    public GuardEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8899BB);
        // The amount is captured at construction; the id differs from the one CorruptedGuardEffect
        // uses, so the two modifiers don't share a key on ARMOR.
        this.addAttributeModifier(
                Attributes.ARMOR,
                ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "guard_armor_bonus"),
                ConfigManager.CONFIG.guardArmorBonus,
                AttributeModifier.Operation.ADD_VALUE
        );
    }
}
