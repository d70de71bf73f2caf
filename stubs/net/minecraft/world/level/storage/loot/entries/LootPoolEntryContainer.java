// Stand-in for Minecraft 1.21.1's LootPoolEntryContainer: the type of a pool entry's builder.
package net.minecraft.world.level.storage.loot.entries;

public abstract class LootPoolEntryContainer {

    public abstract static class Builder<T extends Builder<T>> {
    }
}
