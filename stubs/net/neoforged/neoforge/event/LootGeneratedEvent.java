// Stand-in for NeoForge's global loot modifiers: posted on the game bus with each chest's
// generated loot, which listeners may add to.
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

public class LootGeneratedEvent extends Event {

    private final ResourceLocation tableId;
    private final RandomSource random;
    private final List<ItemStack> generatedLoot;

    public LootGeneratedEvent(ResourceLocation tableId, RandomSource random, List<ItemStack> generatedLoot) {
        this.tableId = tableId;
        this.random = random;
        this.generatedLoot = generatedLoot;
    }

    public ResourceLocation getTableId() {
        return tableId;
    }

    public RandomSource getRandom() {
        return random;
    }

    public List<ItemStack> getGeneratedLoot() {
        return generatedLoot;
    }
}
