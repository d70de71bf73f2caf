/*
 * Beneficial effect that thaws an entity, removing 7 frozen ticks every 8 ticks.
 */
package com.midadex.diabolicalpotions.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class WarmthEffect extends MobEffect {

    private static final int THAW_PER_INTERVAL = 7;
    private static final int INTERVAL = 8;

    public WarmthEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xAADDFF);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % INTERVAL == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        int current = entity.getTicksFrozen();
        // Skips the write when the entity isn't frozen at all.
        if (current > 0) {
            // Clamped at zero: with 10 frozen ticks one pass leaves 3 and the next leaves 0.
            entity.setTicksFrozen(Math.max(0, current - THAW_PER_INTERVAL));
        }
        return super.applyEffectTick(entity, amplifier);
    }
}
