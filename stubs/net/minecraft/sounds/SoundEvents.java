// Stand-in for Minecraft 1.21.1's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {

    /**
     * Unlike the game, these sounds are not registered.
     */
    public static final SoundEvent GENERIC_DRINK = new SoundEvent(ResourceLocation.withDefaultNamespace("entity.generic.drink"));
    public static final SoundEvent BUNDLE_REMOVE_ONE = new SoundEvent(ResourceLocation.withDefaultNamespace("item.bundle.remove_one"));
    public static final SoundEvent BUNDLE_INSERT = new SoundEvent(ResourceLocation.withDefaultNamespace("item.bundle.insert"));

    private SoundEvents() {
    }
}
