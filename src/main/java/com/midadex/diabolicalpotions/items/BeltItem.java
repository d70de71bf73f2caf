/*
 * Makes an item that stores up to four potions or ready tinctures in its BELT_CONTENTS data
 * component, driven by right-clicks in inventory screens. Right-clicking the belt in a slot with
 * an empty cursor pulls out the highest filled slot; with a stack on the cursor it moves one item
 * into the lowest empty slot; right-clicking another slot while holding the belt moves one item
 * from there in. Each change reads the record with getContents, builds a new one and writes it
 * back with setContents. The tooltip counts filled slots and lists each, marking slot 0 as
 * primary.
 */
package com.midadex.diabolicalpotions.items;

import com.midadex.diabolicalpotions.ModDataComponents;
import com.midadex.diabolicalpotions.component.BeltContentsComponent;
import com.midadex.diabolicalpotions.config.ConfigManager;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

public class BeltItem extends Item {

    public BeltItem(Item.Properties settings) {
        super(settings);
    }

    // ── Right-click ON the belt in a slot → extract with empty cursor, insert from cursor ────

    @Override
    public boolean overrideOtherStackedOnMe(ItemStack beltStack, ItemStack cursorStack,
                                            Slot slot, ClickAction clickType, Player player,
                                            SlotAccess cursorStackReference) {
        // Only right clicks are handled; returning false leaves the normal click behaviour in
        // place.
        if (clickType != ClickAction.SECONDARY) return false;

        BeltContentsComponent contents = getContents(beltStack);

        if (cursorStack.isEmpty()) {
            // Right-click with empty cursor → extract last item and put it on the cursor
            for (int i = BeltContentsComponent.SIZE - 1; i >= 0; i--) {
                // Scanning down from slot SIZE-1 takes the highest filled slot first, so slot 0 is
                // emptied last.
                if (!contents.isEmpty(i)) {
                    // The cursor gets a copy, so the stack held inside the stored record is never
                    // handed out to be changed.
                    cursorStackReference.set(contents.get(i).copy());
                    setContents(beltStack, contents.without(i));
                    player.playSound(SoundEvents.BUNDLE_REMOVE_ONE, 0.8f, 1.0f);
                    return true;
                }
            }
            // An empty belt with an empty cursor is not handled and the click falls through.
            return false;
        }

        // Right-click with item on cursor → insert into belt from cursor stack
        if (isValidForBelt(cursorStack, player)) {
            for (int i = 0; i < BeltContentsComponent.SIZE; i++) {
                if (contents.isEmpty(i)) {
                    // copyWithCount runs before shrink: once a one-item stack is shrunk to zero it
                    // is empty and a copy of it would be too. Only one item moves per click, so a
                    // stack of 3 leaves 2 on the cursor.
                    setContents(beltStack, contents.with(i, cursorStack.copyWithCount(1)));
                    cursorStack.shrink(1);
                    if (cursorStack.isEmpty()) {
                        // When the last item leaves, the cursor reference is set to EMPTY
                        // explicitly instead of holding a zero-count stack.
                        cursorStackReference.set(ItemStack.EMPTY);
                    }
                    player.playSound(SoundEvents.BUNDLE_INSERT, 0.8f, 1.0f);
                    return true;
                }
            }
        }
        // Reached when the cursor item isn't valid for the belt or all four slots are full.
        return false;
    }

    // ── Right-click ON an item in inventory (with belt on cursor) → insert ───────────────────

    @Override
    public boolean overrideStackedOnOther(ItemStack beltStack, Slot slot,
                                          ClickAction clickType, Player player) {
        if (clickType != ClickAction.SECONDARY) return false;
        // An empty target slot has nothing to insert.
        if (!slot.hasItem()) return false;

        ItemStack slotStack = slot.getItem();
        if (!isValidForBelt(slotStack, player)) return false;

        BeltContentsComponent contents = getContents(beltStack);
        for (int i = 0; i < BeltContentsComponent.SIZE; i++) {
            if (contents.isEmpty(i)) {
                setContents(beltStack, contents.with(i, slotStack.copyWithCount(1)));
                // The single item is taken through the slot itself, after its copy is already
                // stored in the belt.
                slot.remove(1);
                player.playSound(SoundEvents.BUNDLE_INSERT, 0.8f, 1.0f);
                return true;
            }
        }
        // Belt full: nothing changes and the click falls through.
        return false;
    }

    // ── Tooltip ──────────────────────────────────────────────────────────────────────────────

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltip, TooltipFlag type) {
        BeltContentsComponent contents = getContents(stack);

        // The count drives the header, so two stored potions give "Contents (2/4):".
        int filled = 0;
        for (int i = 0; i < BeltContentsComponent.SIZE; i++) {
            if (!contents.isEmpty(i)) filled++;
        }

        tooltip.add(
                Component.literal("Contents (" + filled + "/" + BeltContentsComponent.SIZE + "):")
                        .withStyle(ChatFormatting.GRAY)
        );

        for (int i = 0; i < BeltContentsComponent.SIZE; i++) {
            ItemStack slotStack = contents.get(i);
            // Slot 0 is shown as primary with a star in gold; the others get matching padding so
            // the labels line up.
            boolean isPrimary = (i == 0);

            Component prefix = Component.literal(
                            (isPrimary ? " ★ " : "   ") + "Slot " + (i + 1) + ": "
                    )
                    .withStyle(isPrimary ? ChatFormatting.GOLD : ChatFormatting.DARK_GRAY);

            if (slotStack.isEmpty()) {
                // Empty slots show a dash where the item name would be.
                tooltip.add(prefix.copy().append(
                        Component.literal("—").withStyle(ChatFormatting.DARK_GRAY)
                ));
            } else {
                tooltip.add(prefix.copy().append(
                        slotStack.getHoverName().copy().withStyle(ChatFormatting.WHITE)
                ));
            }
        }

        tooltip.add(
                Component.translatable("tooltip.diabolical_potions.belt_use_hint")
                        .withStyle(ChatFormatting.DARK_GRAY)
        );
    }

    // ── Helpers ──────────────────────────────────────────────────────────────────────────────

    public static BeltContentsComponent getContents(ItemStack beltStack) {
        // A stack without the component reads as EMPTY, so a new belt behaves as four empty slots
        // without storing anything.
        return beltStack.getOrDefault(
                ModDataComponents.BELT_CONTENTS,
                BeltContentsComponent.EMPTY
        );
    }

    public static void setContents(ItemStack beltStack, BeltContentsComponent contents) {
        // Replaces the whole component; because the record is immutable, this is the only way a
        // change takes effect.
        beltStack.set(ModDataComponents.BELT_CONTENTS, contents);
    }

    /**
     * An item is valid for the belt if it is a vanilla potion, or a tincture whose activation
     * time has fully elapsed (or that was never stamped).
     */
    private static boolean isValidForBelt(ItemStack stack, Player player) {
        if (stack.isEmpty()) return false;

        // Regular vanilla potions are always valid
        if (stack.getItem() == Items.POTION) return true;

        // Tincture items: valid as long as they don't have an active activation cooldown
        if (stack.getItem() instanceof TinctureItem) {
            Long stamped = stack.get(ModDataComponents.ACTIVATION_TIMESTAMP);
            if (stamped == null) return true;
            // Falls back to game time 0 when the player has no level.
            long worldTime = player.level() != null ? player.level().getGameTime() : 0L;
            // Example: stamped at 1000 with activationTicks 100, the tincture is refused at game
            // time 1099 and accepted from 1100 on.
            return (worldTime - stamped) >= ConfigManager.CONFIG.activationTicks;
        }

        // Anything else, including splash and lingering potions, is refused.
        return false;
    }
}
