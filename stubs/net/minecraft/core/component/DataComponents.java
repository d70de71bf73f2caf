// Stand-in for Minecraft 1.21.1's DataComponents: the vanilla component used by the mod.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.alchemy.PotionContents;

public final class DataComponents {

    public static final DataComponentType<PotionContents> POTION_CONTENTS = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace("potion_contents"),
            DataComponentType.<PotionContents>builder()
                    .persistent(PotionContents.CODEC)
                    .networkSynchronized(PotionContents.STREAM_CODEC)
                    .build());

    private DataComponents() {
    }
}
