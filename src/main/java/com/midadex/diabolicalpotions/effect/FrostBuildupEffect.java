package com.midadex.diabolicalpotions.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Adds 5 frozen ticks every 2 ticks. Against the game's thaw of 2 a tick outside powder snow, that
 * builds 1 frozen tick every 2 ticks, up to twice the entity's freeze threshold.
 */
public class FrostBuildupEffect extends MobEffect {

    private static final int BUILDUP_PER_INTERVAL = 5;
    private static final int INTERVAL = 2;

    public FrostBuildupEffect() {
        super(MobEffectCategory.HARMFUL, 0xAADDFF);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % INTERVAL == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // The cap is double the threshold, so frost builds past full freeze. With a threshold of
        // 140 the cap is 280.
        int maxFreeze = entity.getTicksRequiredToFreeze() * 2;
        int current = entity.getTicksFrozen();
        // Already at the cap: no change. Math.min keeps the last step from overshooting.
        if (current < maxFreeze) {
            entity.setTicksFrozen(Math.min(maxFreeze, current + BUILDUP_PER_INTERVAL));
        }
        return super.applyEffectTick(entity, amplifier);
    }
}
