// Stand-in for Minecraft 1.21.1's LootItem: a pool entry that gives one item.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public class LootItem extends LootPoolEntryContainer {

    public static Builder lootTableItem(Item item) {
        return new Builder(item);
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        public final Item item;

        Builder(Item item) {
            this.item = item;
        }
    }
}
