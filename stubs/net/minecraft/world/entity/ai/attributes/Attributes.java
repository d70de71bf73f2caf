// Stand-in for Minecraft 1.21.1's Attributes: the two the mod changes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {

    /**
     * Unlike the game's ranged attributes, these set no minimum or maximum.
     */
    public static final Holder<Attribute> ARMOR = register("generic.armor", 0.0);
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20.0);

    private Attributes() {
    }

    private static Holder<Attribute> register(String name, double defaultValue) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name),
                new Attribute(defaultValue));
    }
}
