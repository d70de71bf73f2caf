// Stand-in for Minecraft 1.21.1's NumberProvider.
package net.minecraft.world.level.storage.loot.providers.number;

public interface NumberProvider {
}
