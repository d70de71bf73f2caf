/*
 * Checks the common side through TestGame's shared game: registration of the belt item, an effect
 * and the creative tab; the belt-use payloads handled on the server, with the cooldown reaching
 * the client player; and tincture loot added to chosen chest tables. After each test every
 * inventory slot is emptied and 30 ticks pass, so a belt cooldown from one test cannot block the
 * next.
 */
package com.midadex.diabolicalpotions.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.diabolicalpotions.DiabolicalPotions;
import com.midadex.diabolicalpotions.ModEffects;
import com.midadex.diabolicalpotions.ModItems;
import com.midadex.diabolicalpotions.ModPackets;
import com.midadex.diabolicalpotions.TestGame;
import com.midadex.diabolicalpotions.component.BeltContentsComponent;
import com.midadex.diabolicalpotions.items.BeltItem;

import example.ExampleGame;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.network.PacketDistributor;

class DiabolicalPotionsNeoForgeTest {

    private final ExampleGame game = TestGame.GAME;

    @AfterEach
    void emptyInventoryAndLetTheCooldownRunOut() {
        for (int i = 0; i < game.player.getInventory().getContainerSize(); i++) {
            game.player.getInventory().setItem(i, ItemStack.EMPTY);
        }
        TestGame.tickGame(30);
    }

    @Test
    void startRegistersTheItemsEffectsAndTab() {
        // Looks items up by id, so a wrong registry name or a missing registration fails here.
        assertSame(ModItems.BELT, BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "belt")));
        assertSame(ModEffects.CORRUPTED_WARMTH.value(),
                BuiltInRegistries.MOB_EFFECT.get(ResourceLocation.fromNamespaceAndPath(DiabolicalPotions.MOD_ID, "corrupted_warmth")));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(DiabolicalPotions.ITEM_GROUP_KEY.location());
        assertEquals("Diabolical Potions", tab.getDisplayName().getString());
        assertSame(ModItems.BELT, tab.getIconItem().getItem());
        List<ItemStack> items = tab.getDisplayItems();
        // 33 entries in all: the belt first, the healing tincture second, and the mortar and
        // pestle last.
        assertEquals(33, items.size());
        assertSame(ModItems.BELT, items.get(0).getItem());
        assertSame(ModItems.HEALING_TINCTURE, items.get(1).getItem());
        assertSame(ModItems.MORTAR_PESTLE, items.get(32).getItem());
    }

    @Test
    void thePrimaryPayloadDrinksTheBeltsFirstSlotOnTheServer() {
        ItemStack belt = new ItemStack(ModItems.BELT);
        BeltItem.setContents(belt, BeltContentsComponent.EMPTY
                .with(0, new ItemStack(ModItems.GUARD_TINCTURE)).with(1, new ItemStack(ModItems.WARMTH_TINCTURE)));
        // The belt sits in hotbar slot 3, and the primary payload names no slot, so it must find
        // the belt there.
        game.player.getInventory().setItem(3, belt);

        // The payload is handled at once, so the checks follow without ticking.
        PacketDistributor.sendToServer(new ModPackets.BeltUsePrimaryPayload());
        assertTrue(game.player.hasEffect(ModEffects.GUARD));
        assertTrue(BeltItem.getContents(belt).isEmpty(0));
        // The empty bottle goes to slot 0, the first free slot, since the belt is in slot 3.
        assertSame(Items.GLASS_BOTTLE, game.player.getInventory().getItem(0).getItem());
        assertTrue(game.player.getCooldowns().isOnCooldown(ModItems.BELT));
        assertTrue(game.minecraft.player.getCooldowns().isOnCooldown(ModItems.BELT));

        PacketDistributor.sendToServer(new ModPackets.BeltUseSlotPayload(1));
        // A slot payload during the cooldown is ignored, so slot 1's warmth tincture is not drunk.
        assertFalse(game.player.hasEffect(ModEffects.WARMTH), "the belt is on cooldown");
        // The cooldown from the first drink is over within 24 ticks, so the teardown's 30 ticks
        // clear it.
        TestGame.tickGame(24);
        assertFalse(game.minecraft.player.getCooldowns().isOnCooldown(ModItems.BELT));
        PacketDistributor.sendToServer(new ModPackets.BeltUseSlotPayload(1));
        assertTrue(game.player.hasEffect(ModEffects.WARMTH));
        // The second bottle stacks onto the first in slot 0.
        assertEquals(2, game.player.getInventory().getItem(0).getCount());
    }

    @Test
    void listedChestsGainTinctureLootNearTheirChancesAndOthersNone() {
        // A fixed seed keeps the counts, and so the result, the same on every run.
        RandomSource random = RandomSource.create(42);
        int warmth = 0;
        int air = 0;
        for (int i = 0; i < 4000; i++) {
            // Every item from the igloo chest must be a warmth tincture, so each one counts toward
            // its rate.
            for (ItemStack stack : LootTable.generateChestLoot(ResourceLocation.withDefaultNamespace("chests/igloo_chest"), random)) {
                assertSame(ModItems.WARMTH_TINCTURE, stack.getItem());
                warmth++;
            }
            for (ItemStack stack : LootTable.generateChestLoot(ResourceLocation.withDefaultNamespace("chests/shipwreck_supply"), random)) {
                if (stack.getItem() == ModItems.AIR_TINCTURE) air++;
            }
            // The jungle temple is not a listed chest, so it must give nothing at all.
            assertTrue(LootTable.generateChestLoot(ResourceLocation.withDefaultNamespace("chests/jungle_temple"), random).isEmpty());
        }
        // Each rate must land within 0.03 over 4000 rolls. Example: for warmth at 0.30, that means
        // 1080 to 1320 tinctures.
        assertEquals(0.30, warmth / 4000.0, 0.03);
        assertEquals(0.25, air / 4000.0, 0.03);
    }
}
