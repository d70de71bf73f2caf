package com.midadex.diabolicalpotions.effect;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Harmful effect, warmth gone wrong: once per second it thaws the holder completely and, while
 * out of water, deals 1 fire damage.
 */
public class CorruptedWarmthEffect extends MobEffect {

    private static final float BURN_AMOUNT = 1.0f;
    private static final int INTERVAL = 20; // 1 second

    public CorruptedWarmthEffect() {
        super(MobEffectCategory.HARMFUL, 0xCC3300);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % INTERVAL == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        entity.setTicksFrozen(0);
        // Water is where to wait it out.
        if (!entity.isEyeInFluid(FluidTags.WATER)) {
            entity.hurt(entity.level().damageSources().onFire(), BURN_AMOUNT);
        }
        return super.applyEffectTick(entity, amplifier);
    }
}
