/*
 * Adds the mod's tinctures to seventeen vanilla chest loot tables, each item with its own drop
 * chance. Two paths carry the same entries: modifyTable appends one conditional single-roll pool
 * per item to a table builder, and addToGeneratedLoot rolls each chance against a given
 * RandomSource and appends stacks to an already generated loot list. Both identify tables through
 * the shared ResourceKey constants built by key. The two methods mirror each other entry for
 * entry, so a change to one table belongs in both to keep the paths at the same odds.
 */
package com.midadex.diabolicalpotions.loot;

import com.midadex.diabolicalpotions.ModItems;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public class ModLootTableModifiers {
    /**
     * Each key sits in the loot-table registry under the minecraft namespace. The path must match
     * the vanilla table id exactly, or neither method will ever match that table.
     */
    private static final ResourceKey<LootTable> DUNGEON = key("chests/simple_dungeon");
    private static final ResourceKey<LootTable> DESERT_PYRAMID = key("chests/desert_pyramid");
    private static final ResourceKey<LootTable> MINESHAFT = key("chests/abandoned_mineshaft");
    private static final ResourceKey<LootTable> SHIPWRECK_SUPPLY = key("chests/shipwreck_supply");
    private static final ResourceKey<LootTable> IGLOO = key("chests/igloo_chest");
    private static final ResourceKey<LootTable> VILLAGE_ARMORER = key("chests/village/village_armorer");
    private static final ResourceKey<LootTable> VILLAGE_TEMPLE = key("chests/village/village_temple");
    private static final ResourceKey<LootTable> PILLAGER_OUTPOST = key("chests/pillager_outpost");
    private static final ResourceKey<LootTable> STRONGHOLD_LIBRARY = key("chests/stronghold_library");
    private static final ResourceKey<LootTable> STRONGHOLD_CORRIDOR = key("chests/stronghold_corridor");
    private static final ResourceKey<LootTable> WOODLAND_MANSION = key("chests/woodland_mansion");
    private static final ResourceKey<LootTable> RUINED_PORTAL = key("chests/ruined_portal");
    /**
     * The constant name differs from its path: matching uses chests/nether_bridge, which is the
     * vanilla id of the fortress chest table.
     */
    private static final ResourceKey<LootTable> NETHER_FORTRESS = key("chests/nether_bridge");
    private static final ResourceKey<LootTable> BASTION_OTHER = key("chests/bastion_other");
    private static final ResourceKey<LootTable> BASTION_TREASURE = key("chests/bastion_treasure");
    private static final ResourceKey<LootTable> ANCIENT_CITY = key("chests/ancient_city");
    private static final ResourceKey<LootTable> END_CITY = key("chests/end_city_treasure");

    /**
     * Tables whose key matches none of the constants pass through unchanged. Each if is checked on
     * its own, but the keys are distinct, so at most one block runs. Every add call creates a
     * separate pool, so the chances are independent and one chest can hold several tinctures.
     */
    public static void modifyTable(ResourceKey<LootTable> key, LootTable.Builder tableBuilder) {
        // Example: a dungeon chest gets no tincture with probability 0.85 × 0.90 × 0.90 = 0.6885,
        // so about 31% of dungeon chests hold at least one.
        if (key.equals(DUNGEON)) {
            add(tableBuilder, ModItems.HEALING_TINCTURE, 0.15f);
            add(tableBuilder, ModItems.WARDING_TINCTURE, 0.10f);
            add(tableBuilder, ModItems.GUARD_TINCTURE, 0.10f);
        }
        if (key.equals(DESERT_PYRAMID)) {
            add(tableBuilder, ModItems.DOUSING_TINCTURE, 0.18f);
            add(tableBuilder, ModItems.HEALING_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.AIR_TINCTURE, 0.06f);
        }
        if (key.equals(MINESHAFT)) {
            add(tableBuilder, ModItems.HEALING_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.GUARD_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.AIR_TINCTURE, 0.15f);
        }
        if (key.equals(SHIPWRECK_SUPPLY)) {
            add(tableBuilder, ModItems.AIR_TINCTURE, 0.25f);
            add(tableBuilder, ModItems.HEALING_TINCTURE, 0.08f);
        }
        // Single entry: 30% of igloo chests gain one warmth tincture, and never more than one,
        // since only one pool is added.
        if (key.equals(IGLOO)) {
            add(tableBuilder, ModItems.WARMTH_TINCTURE, 0.30f);
        }
        if (key.equals(VILLAGE_ARMORER)) {
            add(tableBuilder, ModItems.GUARD_TINCTURE, 0.12f);
        }
        if (key.equals(VILLAGE_TEMPLE)) {
            add(tableBuilder, ModItems.HEALING_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.WARDING_TINCTURE, 0.08f);
        }
        if (key.equals(PILLAGER_OUTPOST)) {
            add(tableBuilder, ModItems.GUARD_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.GREATER_GUARD_TINCTURE, 0.08f);
            add(tableBuilder, ModItems.GREATER_HEALING_TINCTURE, 0.06f);
        }
        if (key.equals(STRONGHOLD_LIBRARY)) {
            add(tableBuilder, ModItems.GREATER_HEALING_TINCTURE, 0.14f);
            add(tableBuilder, ModItems.GREATER_WARDING_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.GREATER_GUARD_TINCTURE, 0.10f);
            add(tableBuilder, ModItems.GREATER_AIR_TINCTURE, 0.08f);
        }
        if (key.equals(STRONGHOLD_CORRIDOR)) {
            add(tableBuilder, ModItems.GREATER_GUARD_TINCTURE, 0.08f);
            add(tableBuilder, ModItems.GREATER_HEALING_TINCTURE, 0.08f);
        }
        if (key.equals(WOODLAND_MANSION)) {
            add(tableBuilder, ModItems.GREATER_HEALING_TINCTURE, 0.10f);
            add(tableBuilder, ModItems.GREATER_WARDING_TINCTURE, 0.10f);
            add(tableBuilder, ModItems.GREATER_GUARD_TINCTURE, 0.08f);
            // Corrupted tinctures sit at 0.04 and 0.03 here, below the greater ones in the same
            // block. 0.03 is the smallest chance anywhere in this class.
            add(tableBuilder, ModItems.CORRUPTED_HEALING_TINCTURE, 0.04f);
            add(tableBuilder, ModItems.CORRUPTED_WARDING_TINCTURE, 0.03f);
        }
        if (key.equals(RUINED_PORTAL)) {
            add(tableBuilder, ModItems.GREATER_WARMTH_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.GREATER_DOUSING_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.CORRUPTED_WARMTH_TINCTURE, 0.05f);
            add(tableBuilder, ModItems.CORRUPTED_DOUSING_TINCTURE, 0.05f);
        }
        if (key.equals(NETHER_FORTRESS)) {
            add(tableBuilder, ModItems.GREATER_WARMTH_TINCTURE, 0.15f);
            add(tableBuilder, ModItems.GREATER_DOUSING_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.GREATER_GUARD_TINCTURE, 0.10f);
        }
        if (key.equals(BASTION_OTHER)) {
            add(tableBuilder, ModItems.GREATER_WARMTH_TINCTURE, 0.10f);
            add(tableBuilder, ModItems.GREATER_GUARD_TINCTURE, 0.08f);
            add(tableBuilder, ModItems.CORRUPTED_GUARD_TINCTURE, 0.05f);
            add(tableBuilder, ModItems.CORRUPTED_WARMTH_TINCTURE, 0.04f);
        }
        // Seven pools, the most of any table here. The chance of none is 0.9^4 × 0.92 × 0.93^2 ≈
        // 0.522, so roughly 48% of these chests gain at least one tincture.
        if (key.equals(BASTION_TREASURE)) {
            add(tableBuilder, ModItems.GREATER_HEALING_TINCTURE, 0.10f);
            add(tableBuilder, ModItems.GREATER_WARDING_TINCTURE, 0.10f);
            add(tableBuilder, ModItems.GREATER_GUARD_TINCTURE, 0.10f);
            add(tableBuilder, ModItems.GREATER_WARMTH_TINCTURE, 0.10f);
            add(tableBuilder, ModItems.CORRUPTED_HEALING_TINCTURE, 0.08f);
            add(tableBuilder, ModItems.CORRUPTED_GUARD_TINCTURE, 0.07f);
            add(tableBuilder, ModItems.CORRUPTED_WARDING_TINCTURE, 0.07f);
        }
        // Six independent pools. The expected count per chest is 0.20 + 0.15 + 0.15 + 0.12 + 0.12
        // + 0.10 = 0.84 tinctures, and up to six are possible.
        if (key.equals(ANCIENT_CITY)) {
            add(tableBuilder, ModItems.CORRUPTED_AIR_TINCTURE, 0.20f);
            add(tableBuilder, ModItems.CORRUPTED_HEALING_TINCTURE, 0.15f);
            add(tableBuilder, ModItems.CORRUPTED_WARDING_TINCTURE, 0.15f);
            add(tableBuilder, ModItems.CORRUPTED_GUARD_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.CORRUPTED_DOUSING_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.CORRUPTED_WARMTH_TINCTURE, 0.10f);
        }
        if (key.equals(END_CITY)) {
            add(tableBuilder, ModItems.CORRUPTED_HEALING_TINCTURE, 0.15f);
            add(tableBuilder, ModItems.CORRUPTED_AIR_TINCTURE, 0.15f);
            add(tableBuilder, ModItems.CORRUPTED_WARDING_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.CORRUPTED_GUARD_TINCTURE, 0.12f);
            add(tableBuilder, ModItems.GREATER_HEALING_TINCTURE, 0.08f);
            add(tableBuilder, ModItems.GREATER_WARDING_TINCTURE, 0.08f);
        }
    }

    /**
     * Compares the plain id with each key's location, so the caller needs only a ResourceLocation.
     * Items are only appended, never removed or merged with existing stacks. Each tryAdd draws
     * exactly one nextFloat in call order, so with a seeded RandomSource the result depends on
     * that order. Reordering or adding entries changes which draw goes to which item.
     */
    public static void addToGeneratedLoot(ResourceLocation tableId, RandomSource random, List<ItemStack> loot) {
        if (DUNGEON.location().equals(tableId)) {
            tryAdd(loot, ModItems.HEALING_TINCTURE, 0.15f, random);
            tryAdd(loot, ModItems.WARDING_TINCTURE, 0.10f, random);
            tryAdd(loot, ModItems.GUARD_TINCTURE, 0.10f, random);
        }
        if (DESERT_PYRAMID.location().equals(tableId)) {
            tryAdd(loot, ModItems.DOUSING_TINCTURE, 0.18f, random);
            tryAdd(loot, ModItems.HEALING_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.AIR_TINCTURE, 0.06f, random);
        }
        if (MINESHAFT.location().equals(tableId)) {
            tryAdd(loot, ModItems.HEALING_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.GUARD_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.AIR_TINCTURE, 0.15f, random);
        }
        // Example: the air draw comes first, and a draw of 0.20 adds an air tincture. The healing
        // draw is still made whatever the first result was.
        if (SHIPWRECK_SUPPLY.location().equals(tableId)) {
            tryAdd(loot, ModItems.AIR_TINCTURE, 0.25f, random);
            tryAdd(loot, ModItems.HEALING_TINCTURE, 0.08f, random);
        }
        if (IGLOO.location().equals(tableId)) {
            tryAdd(loot, ModItems.WARMTH_TINCTURE, 0.30f, random);
        }
        if (VILLAGE_ARMORER.location().equals(tableId)) {
            tryAdd(loot, ModItems.GUARD_TINCTURE, 0.12f, random);
        }
        if (VILLAGE_TEMPLE.location().equals(tableId)) {
            tryAdd(loot, ModItems.HEALING_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.WARDING_TINCTURE, 0.08f, random);
        }
        if (PILLAGER_OUTPOST.location().equals(tableId)) {
            tryAdd(loot, ModItems.GUARD_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.GREATER_GUARD_TINCTURE, 0.08f, random);
            tryAdd(loot, ModItems.GREATER_HEALING_TINCTURE, 0.06f, random);
        }
        if (STRONGHOLD_LIBRARY.location().equals(tableId)) {
            tryAdd(loot, ModItems.GREATER_HEALING_TINCTURE, 0.14f, random);
            tryAdd(loot, ModItems.GREATER_WARDING_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.GREATER_GUARD_TINCTURE, 0.10f, random);
            tryAdd(loot, ModItems.GREATER_AIR_TINCTURE, 0.08f, random);
        }
        if (STRONGHOLD_CORRIDOR.location().equals(tableId)) {
            tryAdd(loot, ModItems.GREATER_GUARD_TINCTURE, 0.08f, random);
            tryAdd(loot, ModItems.GREATER_HEALING_TINCTURE, 0.08f, random);
        }
        if (WOODLAND_MANSION.location().equals(tableId)) {
            tryAdd(loot, ModItems.GREATER_HEALING_TINCTURE, 0.10f, random);
            tryAdd(loot, ModItems.GREATER_WARDING_TINCTURE, 0.10f, random);
            tryAdd(loot, ModItems.GREATER_GUARD_TINCTURE, 0.08f, random);
            tryAdd(loot, ModItems.CORRUPTED_HEALING_TINCTURE, 0.04f, random);
            tryAdd(loot, ModItems.CORRUPTED_WARDING_TINCTURE, 0.03f, random);
        }
        if (RUINED_PORTAL.location().equals(tableId)) {
            tryAdd(loot, ModItems.GREATER_WARMTH_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.GREATER_DOUSING_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.CORRUPTED_WARMTH_TINCTURE, 0.05f, random);
            tryAdd(loot, ModItems.CORRUPTED_DOUSING_TINCTURE, 0.05f, random);
        }
        if (NETHER_FORTRESS.location().equals(tableId)) {
            tryAdd(loot, ModItems.GREATER_WARMTH_TINCTURE, 0.15f, random);
            tryAdd(loot, ModItems.GREATER_DOUSING_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.GREATER_GUARD_TINCTURE, 0.10f, random);
        }
        if (BASTION_OTHER.location().equals(tableId)) {
            tryAdd(loot, ModItems.GREATER_WARMTH_TINCTURE, 0.10f, random);
            tryAdd(loot, ModItems.GREATER_GUARD_TINCTURE, 0.08f, random);
            tryAdd(loot, ModItems.CORRUPTED_GUARD_TINCTURE, 0.05f, random);
            tryAdd(loot, ModItems.CORRUPTED_WARMTH_TINCTURE, 0.04f, random);
        }
        if (BASTION_TREASURE.location().equals(tableId)) {
            tryAdd(loot, ModItems.GREATER_HEALING_TINCTURE, 0.10f, random);
            tryAdd(loot, ModItems.GREATER_WARDING_TINCTURE, 0.10f, random);
            tryAdd(loot, ModItems.GREATER_GUARD_TINCTURE, 0.10f, random);
            tryAdd(loot, ModItems.GREATER_WARMTH_TINCTURE, 0.10f, random);
            tryAdd(loot, ModItems.CORRUPTED_HEALING_TINCTURE, 0.08f, random);
            tryAdd(loot, ModItems.CORRUPTED_GUARD_TINCTURE, 0.07f, random);
            tryAdd(loot, ModItems.CORRUPTED_WARDING_TINCTURE, 0.07f, random);
        }
        // Mirrors the ANCIENT_CITY block of modifyTable with the same six items and chances in the
        // same order.
        if (ANCIENT_CITY.location().equals(tableId)) {
            tryAdd(loot, ModItems.CORRUPTED_AIR_TINCTURE, 0.20f, random);
            tryAdd(loot, ModItems.CORRUPTED_HEALING_TINCTURE, 0.15f, random);
            tryAdd(loot, ModItems.CORRUPTED_WARDING_TINCTURE, 0.15f, random);
            tryAdd(loot, ModItems.CORRUPTED_GUARD_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.CORRUPTED_DOUSING_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.CORRUPTED_WARMTH_TINCTURE, 0.10f, random);
        }
        if (END_CITY.location().equals(tableId)) {
            tryAdd(loot, ModItems.CORRUPTED_HEALING_TINCTURE, 0.15f, random);
            tryAdd(loot, ModItems.CORRUPTED_AIR_TINCTURE, 0.15f, random);
            tryAdd(loot, ModItems.CORRUPTED_WARDING_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.CORRUPTED_GUARD_TINCTURE, 0.12f, random);
            tryAdd(loot, ModItems.GREATER_HEALING_TINCTURE, 0.08f, random);
            tryAdd(loot, ModItems.GREATER_WARDING_TINCTURE, 0.08f, random);
        }
    }

    /**
     * withPool adds a pool alongside the table's existing ones rather than replacing them. The
     * pool rolls once, and the random-chance condition gates the whole pool. With chance 0.15, the
     * pool yields its single entry (one stack of the item) in 15% of generations and nothing
     * otherwise.
     */
    private static void add(LootTable.Builder table, Item item, float chance) {
        table.withPool(LootPool.lootPool()
            .setRolls(ConstantValue.exactly(1))
            .when(LootItemRandomChanceCondition.randomChance(chance))
            .add(LootItem.lootTableItem(item)));
    }

    /**
     * nextFloat returns a value in [0, 1), so the strict < gives a probability equal to chance: 0
     * never adds and 1 always adds. With chance 0.30, a draw of 0.29 adds one stack of count 1,
     * while a draw of 0.30 does not.
     */
    private static void tryAdd(List<ItemStack> loot, Item item, float chance, RandomSource random) {
        if (random.nextFloat() < chance) {
            loot.add(new ItemStack(item));
        }
    }

    /**
     * withDefaultNamespace puts the path under the minecraft namespace, so
     * key("chests/igloo_chest") stands for minecraft:chests/igloo_chest.
     */
    private static ResourceKey<LootTable> key(String path) {
        return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace(path));
    }
}
