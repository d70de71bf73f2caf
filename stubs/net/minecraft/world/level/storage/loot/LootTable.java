// Stand-in for Minecraft 1.21.1's LootTable: its builder records pools. Generated chest loot
// is handed to NeoForge's loot modifiers, here the LootGeneratedEvent on the game bus.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootGeneratedEvent;

public class LootTable {

    public static Builder lootTable() {
        return new Builder();
    }

    /** The chest's own loot is left out; what the loot modifiers add is returned. */
    public static List<ItemStack> generateChestLoot(ResourceLocation tableId, RandomSource random) {
        List<ItemStack> loot = new ArrayList<>();
        NeoForge.EVENT_BUS.post(new LootGeneratedEvent(tableId, random, loot));
        return loot;
    }

    public static class Builder {
        public final List<LootPool.Builder> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }
    }
}
