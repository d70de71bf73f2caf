/*
 * Harmful effect that lowers maximum health by a flat 2 points while it is active, for example
 * from 20 to 18.
 */
package com.midadex.diabolicalpotions.effect;

import com.midadex.diabolicalpotions.DiabolicalPotions;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class CorruptedMaxHealthEffect extends MobEffect {

    public CorruptedMaxHealthEffect() {
        super(MobEffectCategory.HARMFUL, 0x880022);
        // ADD_VALUE adds the -2.0 straight onto the attribute; the id names this modifier so it
        // can be told apart from others on MAX_HEALTH.
        this.addAttributeModifier(
                Attributes.MAX_HEALTH,
                ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "corrupted_max_health_penalty"),
                -2.0,
                AttributeModifier.Operation.ADD_VALUE
        );
    }
}
