/*
 * Beneficial effect with a colour and no tick behaviour or attribute modifiers of its own.
 */
package com.midadex.diabolicalpotions.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FireHealEffect extends MobEffect {

    public FireHealEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFF6600);
    }
}
