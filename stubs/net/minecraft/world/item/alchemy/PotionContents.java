// Stand-in for Minecraft 1.21.1's PotionContents: the effects a potion gives.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(List<MobEffectInstance> customEffects) {

    public Iterable<MobEffectInstance> getAllEffects() {
        return customEffects;
    }
}
