/*
 * Registers the mod's nine status effects in the built-in effect registry, each under the mod
 * namespace with its own path, and keeps a holder reference to each for the rest of the code. The
 * work happens in static field initialisers, which run in textual order the first time the class
 * is touched. So initialize() only logs, and calling it is what triggers the registration. Plain
 * and corrupted effects are separate entries with separate ids.
 */
package com.midadex.diabolicalpotions;

import com.midadex.diabolicalpotions.effect.CorruptedAirEffect;
import com.midadex.diabolicalpotions.effect.CorruptedGuardEffect;
import com.midadex.diabolicalpotions.effect.CorruptedMaxHealthEffect;
import com.midadex.diabolicalpotions.effect.CorruptedWardingDrainEffect;
import com.midadex.diabolicalpotions.effect.CorruptedWarmthEffect;
import com.midadex.diabolicalpotions.effect.FireHealEffect;
import com.midadex.diabolicalpotions.effect.FrostBuildupEffect;
import com.midadex.diabolicalpotions.effect.GuardEffect;
import com.midadex.diabolicalpotions.effect.WarmthEffect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public class ModEffects {

    /**
     * registerForHolder returns a Holder.Reference instead of the bare effect, which is the form
     * MobEffectInstance and other effect APIs take, so callers can pass these fields directly.
     */
    public static final Holder.Reference<MobEffect> GUARD = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "guard"),
            new GuardEffect()
    );
    public static final Holder.Reference<MobEffect> WARMTH = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "warmth"),
            new WarmthEffect()
    );
    /**
     * Each effect object is constructed once, here, and every instance that applies it shares it
     * through its holder.
     */
    public static final Holder.Reference<MobEffect> CORRUPTED_MAX_HEALTH = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "corrupted_max_health"),
            new CorruptedMaxHealthEffect()
    );
    public static final Holder.Reference<MobEffect> CORRUPTED_WARDING_DRAIN = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "corrupted_warding_drain"),
            new CorruptedWardingDrainEffect()
    );
    public static final Holder.Reference<MobEffect> CORRUPTED_GUARD = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "corrupted_guard"),
            new CorruptedGuardEffect()
    );
    public static final Holder.Reference<MobEffect> FROST_BUILDUP = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "frost_buildup"),
            new FrostBuildupEffect()
    );
    public static final Holder.Reference<MobEffect> FIRE_HEAL = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "fire_heal"),
            new FireHealEffect()
    );
    public static final Holder.Reference<MobEffect> CORRUPTED_WARMTH = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "corrupted_warmth"),
            new CorruptedWarmthEffect()
    );
    public static final Holder.Reference<MobEffect> CORRUPTED_AIR = Registry.registerForHolder(
            BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "corrupted_air"),
            new CorruptedAirEffect()
    );

    /**
     * The body only logs; the registrations above have already run by the time it executes,
     * because invoking a static method initialises the class first.
     */
    public static void initialize() {
        DiabolicalPotions.LOGGER.info("Registered status effects");
    }
}
