// Stand-in for Minecraft 1.21.1's Player: inventory, dropping items, item cooldowns, creative mode and hands.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {

    private final Inventory inventory;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private ItemStack offhand = ItemStack.EMPTY;
    private boolean creative;

    protected Player(Level level, Inventory inventory) {
        super(level);
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public boolean isCreative() {
        return creative;
    }

    /** Stand-in for the game mode: creative or survival. */
    public void setCreative(boolean creative) {
        this.creative = creative;
    }

    public boolean addItem(ItemStack stack) {
        return inventory.add(stack);
    }

    /** The stack leaves the player as an item entity; the stand-in neither names nor keeps it. */
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        return new ItemEntity(level(), stack);
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : offhand;
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.setItem(inventory.selected, stack);
        } else {
            offhand = stack;
        }
    }

    /** Each inventory stack gets its item's inventoryTick, and cooldowns run down. */
    @Override
    public void tick() {
        super.tick();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (!stack.isEmpty()) {
                stack.getItem().inventoryTick(stack, level(), this, i, i == inventory.selected);
            }
        }
        cooldowns.tick();
    }
}
