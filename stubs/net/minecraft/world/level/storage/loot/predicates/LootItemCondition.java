// Stand-in for Minecraft 1.21.1's LootItemCondition: the type of a condition's builder.
package net.minecraft.world.level.storage.loot.predicates;

public interface LootItemCondition {

    interface Builder {
    }
}
