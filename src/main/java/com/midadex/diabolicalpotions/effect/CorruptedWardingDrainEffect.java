/*
 * Harmful effect that deals 1 point of magic damage every 20 ticks, but only while the entity also
 * has Absorption.
 */
package com.midadex.diabolicalpotions.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class CorruptedWardingDrainEffect extends MobEffect {

    private static final float DRAIN_AMOUNT = 1.0f;
    private static final int INTERVAL = 20; // 1 second

    public CorruptedWardingDrainEffect() {
        super(MobEffectCategory.HARMFUL, 0x660044);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Fires whenever the remaining duration divides evenly by 20.
        return duration % INTERVAL == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // Without Absorption the tick does nothing, so only entities that hold absorption are
        // drained.
        if (entity.hasEffect(MobEffects.ABSORPTION)) {
            entity.hurt(entity.level().damageSources().magic(), DRAIN_AMOUNT);
        }
        return super.applyEffectTick(entity, amplifier);
    }
}
