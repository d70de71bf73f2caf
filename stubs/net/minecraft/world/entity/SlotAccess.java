// Stand-in for Minecraft 1.21.1's SlotAccess: a place that holds one stack, such as the cursor.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {

    ItemStack get();

    boolean set(ItemStack stack);
}
