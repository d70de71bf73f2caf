/*
 * Harmful effect that turns drowning around: every 20 ticks it deals 2 drowning damage to an
 * entity whose eyes are not in water.
 */
package com.midadex.diabolicalpotions.effect;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class CorruptedAirEffect extends MobEffect {

    private static final float DROWN_AMOUNT = 2.0f;
    private static final int INTERVAL = 20; // 1 second

    public CorruptedAirEffect() {
        super(MobEffectCategory.HARMFUL, 0x6677);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // True when the remaining duration is a multiple of 20, so a 100-tick effect fires at 100,
        // 80, 60, 40 and 20.
        return duration % INTERVAL == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Under water this tick does nothing.
        if (!entity.isEyeInFluid(FluidTags.WATER)) {
            entity.hurt(entity.level().damageSources().drown(), DROWN_AMOUNT);
        }
        return super.applyEffectTick(entity, amplifier);
    }
}
