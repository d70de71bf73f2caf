/*
 * Holds the four item stacks carried by a belt as an immutable value that lives on the belt's item
 * stack. CODEC saves it with the world as a list of exactly SIZE optional stacks, and PACKET_CODEC
 * writes the same four slots in order and reads them back into a fresh list. Changes never mutate
 * the record: with and without copy the list, replace one slot and build a new record, which the
 * caller must store back on the stack.
 */
package com.midadex.diabolicalpotions.component;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public record BeltContentsComponent(List<ItemStack> items) {
    public static final int SIZE = 4;

    /**
     * One EMPTY per slot, so the list length matches SIZE and the codec's fixed length of four.
     */
    public static final BeltContentsComponent EMPTY = new BeltContentsComponent(
            List.of(ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY));

    // Codec for world persistence
    public static final Codec<BeltContentsComponent> CODEC =
            ItemStack.OPTIONAL_CODEC.listOf(SIZE, SIZE)
                    .xmap(BeltContentsComponent::new, BeltContentsComponent::items);

    // Stream codec for client↔server networking
    public static final StreamCodec<RegistryFriendlyByteBuf, BeltContentsComponent> PACKET_CODEC =
            StreamCodec.ofMember(
                    (value, buf) -> {
                        for (int i = 0; i < SIZE; i++) {
                            // get pads any missing slot with EMPTY, so exactly SIZE stacks are
                            // written and the reader's fixed loop stays aligned with the writer.
                            ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, value.get(i));
                        }
                    },
                    buf -> {
                        List<ItemStack> list = new ArrayList<>(SIZE);
                        for (int i = 0; i < SIZE; i++) {
                            list.add(ItemStack.OPTIONAL_STREAM_CODEC.decode(buf));
                        }
                        return new BeltContentsComponent(list);
                    }
            );

    public BeltContentsComponent {
        // List.copyOf makes the stored list unmodifiable, so a shared instance such as EMPTY can't
        // be changed through items(); it also throws on null entries.
        items = List.copyOf(items);
    }

    public ItemStack get(int slot) {
        if (slot >= 0 && slot < items.size()) {
            return items.get(slot);
        }
        return ItemStack.EMPTY;
    }

    public boolean isEmpty(int slot) {
        return get(slot).isEmpty();
    }

    /**
     * Returns a new BeltContentsComponent with the given slot set to the stack.
     */
    public BeltContentsComponent with(int slot, ItemStack stack) {
        List<ItemStack> copy = new ArrayList<>(items);
        // slot must lie between 0 and size minus one; ArrayList.set throws
        // IndexOutOfBoundsException otherwise, unlike get, which falls back to EMPTY.
        copy.set(slot, stack);
        return new BeltContentsComponent(copy);
    }

    /**
     * Returns a new BeltContentsComponent with the given slot emptied.
     */
    public BeltContentsComponent without(int slot) {
        return with(slot, ItemStack.EMPTY);
    }
}
