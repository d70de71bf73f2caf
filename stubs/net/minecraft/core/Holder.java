// Stand-in for Minecraft 1.21.1's Holder: a registered value.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {

    T value();

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
    }
}
