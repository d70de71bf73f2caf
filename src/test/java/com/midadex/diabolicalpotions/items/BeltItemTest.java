/*
 * Checks the belt item's inventory handling and saved data. Right-clicking the belt with a stack
 * on the cursor moves one potion or tincture into its lowest empty slot. With an empty cursor, a
 * right-click takes out the highest filled slot. Right-clicking a stack with the belt pulls one
 * item from it, and the tooltip lists the four slots. It also round-trips a belt's contents
 * through the JSON save codec and the byte stream codec, then drinks slot 0 of each copy. The
 * cursor field and cursorAccess act as the carried stack, which the item's methods read and
 * replace.
 */
package com.midadex.diabolicalpotions.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.midadex.diabolicalpotions.ModDataComponents;
import com.midadex.diabolicalpotions.ModItems;
import com.midadex.diabolicalpotions.ModPackets;
import com.midadex.diabolicalpotions.TestGame;
import com.midadex.diabolicalpotions.component.BeltContentsComponent;

import io.netty.buffer.Unpooled;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;

class BeltItemTest {

    private final ServerPlayer player = TestGame.newPlayer();
    private final ItemStack belt = new ItemStack(ModItems.BELT);
    private final Slot beltSlot = new Slot(player.getInventory(), 0);
    private ItemStack cursor = ItemStack.EMPTY;
    /**
     * Keeps the carried stack in the cursor field. set always returns true, so whatever the belt
     * puts on the cursor is kept.
     */
    private final SlotAccess cursorAccess = new SlotAccess() {
        @Override
        public ItemStack get() {
            return cursor;
        }

        @Override
        public boolean set(ItemStack stack) {
            cursor = stack;
            return true;
        }
    };

    /**
     * Clicks on the belt with whatever cursor holds. The result says whether the belt handled the
     * click.
     */
    private boolean rightClickBelt(ClickAction action) {
        return ModItems.BELT.overrideOtherStackedOnMe(belt, cursor, beltSlot, action, player, cursorAccess);
    }

    @Test
    void rightClickInsertsOneFromTheCursorAndTakesTheLastOneOut() {
        player.getInventory().setItem(0, belt);
        cursor = new ItemStack(ModItems.GUARD_TINCTURE, 2);
        // A left click is not handled by the belt.
        assertFalse(rightClickBelt(ClickAction.PRIMARY));
        // Each right click moves one tincture: the first into slot 0, the second into slot 1,
        // leaving the cursor empty.
        assertTrue(rightClickBelt(ClickAction.SECONDARY));
        assertTrue(rightClickBelt(ClickAction.SECONDARY));
        assertTrue(cursor.isEmpty());
        assertSame(ModItems.GUARD_TINCTURE, BeltItem.getContents(belt).get(1).getItem());
        assertEquals(1, BeltItem.getContents(belt).get(1).getCount());

        cursor = new ItemStack(ModItems.GUARD_PASTE);
        assertFalse(rightClickBelt(ClickAction.SECONDARY), "only potions and tinctures go in");
        cursor = new ItemStack(Items.POTION);
        // Two potions fill slots 2 and 3, so with all four slots taken a third potion is refused.
        assertTrue(rightClickBelt(ClickAction.SECONDARY));
        cursor = new ItemStack(Items.POTION);
        assertTrue(rightClickBelt(ClickAction.SECONDARY));
        cursor = new ItemStack(Items.POTION);
        assertFalse(rightClickBelt(ClickAction.SECONDARY), "the belt is full");

        // With an empty cursor, a right click takes from the highest filled slot, here the potion
        // in slot 3.
        cursor = ItemStack.EMPTY;
        assertTrue(rightClickBelt(ClickAction.SECONDARY));
        assertSame(Items.POTION, cursor.getItem());
        assertTrue(BeltItem.getContents(belt).isEmpty(3));
        // Each pass clears the cursor before taking, and the three takes empty slots 2, 1 and 0 in
        // that order.
        for (int i = 0; i < 3; i++) {
            cursor = ItemStack.EMPTY;
            rightClickBelt(ClickAction.SECONDARY);
        }
        assertSame(ModItems.GUARD_TINCTURE, cursor.getItem(), "slot 0 empties last");
        cursor = ItemStack.EMPTY;
        assertFalse(rightClickBelt(ClickAction.SECONDARY), "an empty belt gives nothing");
    }

    @Test
    void rightClickingAStackWithTheBeltTakesOneOfIt() {
        player.getInventory().setItem(5, new ItemStack(ModItems.WARMTH_TINCTURE, 3));
        Slot slot = new Slot(player.getInventory(), 5);
        // One of the three tinctures goes into the belt's first empty slot, leaving two in the
        // stack.
        assertTrue(ModItems.BELT.overrideStackedOnOther(belt, slot, ClickAction.SECONDARY, player));
        assertEquals(2, slot.getItem().getCount());
        assertSame(ModItems.WARMTH_TINCTURE, BeltItem.getContents(belt).get(0).getItem());
        // Slot 6 is empty, so there is nothing to take.
        assertFalse(ModItems.BELT.overrideStackedOnOther(belt, new Slot(player.getInventory(), 6), ClickAction.SECONDARY, player));
    }

    @Test
    void tooltipListsTheSlotsWithThePrimaryStarred() {
        // Only index 1 is filled, so the count reads 1/4 and the other slots show a dash. The star
        // marks Slot 1, index 0, even though it is empty.
        BeltItem.setContents(belt, BeltContentsComponent.EMPTY.with(1, new ItemStack(ModItems.AIR_TINCTURE)));
        assertEquals(List.of("Contents (1/4):", " ★ Slot 1: —", "   Slot 2: Air Tincture", "   Slot 3: —", "   Slot 4: —",
                "Right-click to add or take a potion"), TestGame.tooltip(belt));
    }

    /** Drinks slot 0 of the belt as a new player wearing it. */
    private static boolean drinkingSlotZeroGivesRegeneration(ItemStack belt) {
        ServerPlayer drinker = TestGame.newPlayer();
        drinker.getInventory().setItem(0, belt);
        // Calls the server-side handler directly with slot 0, without going through a payload.
        ModPackets.handleBeltUse(drinker, 0);
        return drinker.hasEffect(MobEffects.REGENERATION);
    }

    @Test
    void contentsWithATimestampOrPotionEffectsSurviveTheSaveAndNetworkCodecs() {
        // Slot 2 gets a tincture carrying an activation timestamp, and slot 0 a potion whose only
        // effect is a custom regeneration. These are the two kinds of extra data the codecs must
        // keep.
        ItemStack tincture = new ItemStack(ModItems.HEALING_TINCTURE);
        tincture.set(ModDataComponents.ACTIVATION_TIMESTAMP, 1234L);
        ItemStack regeneration = new ItemStack(Items.POTION);
        regeneration.set(DataComponents.POTION_CONTENTS, new PotionContents(List.of(new MobEffectInstance(MobEffects.REGENERATION, 900, 0))));
        BeltItem.setContents(belt, BeltContentsComponent.EMPTY.with(0, regeneration).with(2, tincture));

        // JSON save codec round trip.
        JsonElement saved = ItemStack.OPTIONAL_CODEC.encode(belt);
        ItemStack loadedBelt = ItemStack.OPTIONAL_CODEC.decode(saved);
        BeltContentsComponent loaded = BeltItem.getContents(loadedBelt);
        assertSame(ModItems.HEALING_TINCTURE, loaded.get(2).getItem());
        assertEquals(1234L, loaded.get(2).get(ModDataComponents.ACTIVATION_TIMESTAMP));
        // Slots 1 and 3 must come back empty, so every stack keeps its index.
        assertTrue(loaded.isEmpty(1) && loaded.isEmpty(3));
        assertTrue(drinkingSlotZeroGivesRegeneration(loadedBelt));

        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        // Byte stream round trip over the same belt.
        ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, belt);
        ItemStack receivedBelt = ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
        assertEquals(1234L, BeltItem.getContents(receivedBelt).get(2).get(ModDataComponents.ACTIVATION_TIMESTAMP));
        // Decoding must read exactly what was encoded, leaving no bytes in the buffer.
        assertEquals(0, buf.readableBytes());
        assertTrue(drinkingSlotZeroGivesRegeneration(receivedBelt));

        // The list codec here allows five entries, one more than a belt has slots, so the refusal
        // must come from the contents codec.
        JsonElement fiveSlots = ItemStack.OPTIONAL_CODEC.listOf(0, 5).encode(List.of(ItemStack.EMPTY, ItemStack.EMPTY,
                ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY));
        assertThrows(IllegalArgumentException.class, () -> BeltContentsComponent.CODEC.decode(fiveSlots));
    }
}
