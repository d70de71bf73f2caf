// Stand-in for Minecraft 1.21.1's LootItemRandomChanceCondition: passes with the given chance.
package net.minecraft.world.level.storage.loot.predicates;

public record LootItemRandomChanceCondition(float probability) implements LootItemCondition.Builder {

    public static LootItemCondition.Builder randomChance(float probability) {
        return new LootItemRandomChanceCondition(probability);
    }
}
