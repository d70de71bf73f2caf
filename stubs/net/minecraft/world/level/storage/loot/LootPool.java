// Stand-in for Minecraft 1.21.1's LootPool: its builder records rolls, conditions and entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {

    public static Builder lootPool() {
        return new Builder();
    }

    /**
     * This builder only records what it is given and has no build method; Minecraft's keeps these
     * fields private and builds a LootPool.
     */
    public static class Builder {
        public NumberProvider rolls;
        public final List<LootItemCondition.Builder> conditions = new ArrayList<>();
        public final List<LootPoolEntryContainer.Builder<?>> entries = new ArrayList<>();

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition);
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry);
            return this;
        }
    }
}
