/*
 * Registers two item data component types when the class is first initialised: a long activation
 * timestamp and the belt's contents. Each is persistent, so its codec saves the value with the
 * item, and network-synchronised, so its stream codec sends the value to clients. The
 * registrations live in static field initialisers, so initialize() only logs, and calling it is
 * what makes the JVM initialise the class and run them.
 */
package com.midadex.diabolicalpotions;

import com.midadex.diabolicalpotions.component.BeltContentsComponent;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;

public class ModDataComponents {

    public static final DataComponentType<Long> ACTIVATION_TIMESTAMP = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "activation_timestamp"),
            DataComponentType.<Long>builder()
                    .persistent(Codec.LONG)
                    .networkSynchronized(ByteBufCodecs.VAR_LONG)
                    .build()
    );

    public static final DataComponentType<BeltContentsComponent> BELT_CONTENTS = Registry.register(
            BuiltInRegistries.DATA_COMPONENT_TYPE,
            ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "belt_contents"),
            DataComponentType.<BeltContentsComponent>builder()
                    .persistent(BeltContentsComponent.CODEC)
                    .networkSynchronized(BeltContentsComponent.PACKET_CODEC)
                    .build()
    );

    public static void initialize() {
        DiabolicalPotions.LOGGER.info("Registered data components");
    }
}
