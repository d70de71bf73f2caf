/*
 * Draws the belt's quick-use slots on the in-game HUD as a line of boxes placed around slot 0's
 * configured anchor, horizontal or vertical per BeltHudConfig. computeLayout returns the slot
 * corners for callers such as the edit screen, while render repeats the same centring arithmetic
 * inline before drawing each slot. Each filled slot shows its item, a dark shade while a tincture
 * is still activating, and a white sweep while the belt item is on cooldown.
 */
package com.midadex.diabolicalpotions.client;

import com.midadex.diabolicalpotions.DiabolicalPotions;
import com.midadex.diabolicalpotions.ModDataComponents;
import com.midadex.diabolicalpotions.ModItems;
import com.midadex.diabolicalpotions.component.BeltContentsComponent;
import com.midadex.diabolicalpotions.config.ConfigManager;
import com.midadex.diabolicalpotions.items.BeltItem;
import com.midadex.diabolicalpotions.items.TinctureItem;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

public class BeltHudRenderer {

    /**
     * Slot boxes are 18 px square; a 16 px item drawn at ITEM_OFFSET leaves a 1 px margin on every
     * side.
     */
    public static final int SLOT_SIZE    = 18;
    public static final int SLOT_GAP     = 2;
    public static final int Y_ABOVE_HOTBAR = 24;

    private static final int ITEM_OFFSET = 1;

    /**
     * Fills outX / outY with the top-left corner of each slot in the belt HUD.
     *
     * The slots are laid out in a line centred on slot 0's configured position:
     *   HORIZONTAL — slot 0 is the left-most slot; others extend to the right.
     *   VERTICAL   — slot 0 is the top slot; others extend downward.
     */
    public static void computeLayout(int sw, int sh, int[] outX, int[] outY) {
        // With four slots laid out horizontally, totalWidth is 4*18 + 3*2 = 78; an anchor of (200,
        // 100) gives startX 161 and startY 91, so the slots sit at x 161, 181, 201 and 221.
        int count = BeltContentsComponent.SIZE;

        int step = SLOT_SIZE + SLOT_GAP;
        // The anchor is the centre of the whole line, so slot 0 sits half the line's length before
        // it, not at the anchor itself.
        int[] anchor = BeltHudConfig.INSTANCE.getSlotPos(0, sw, sh);
        int centerX = anchor[0];
        int centerY = anchor[1];
        boolean horizontal = BeltHudConfig.INSTANCE.getDirection() == BeltHudConfig.BeltLayoutDirection.HORIZONTAL;
        int totalWidth = horizontal ? (count*SLOT_SIZE + (count-1)*SLOT_GAP) : SLOT_SIZE;
        int totalHeight = horizontal ? SLOT_SIZE : (count*SLOT_SIZE+ (count-1)*SLOT_GAP);

        int startX = centerX-totalWidth/2;
        int startY = centerY-totalHeight/2;
        // outX and outY must each hold at least count entries, or the writes below throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < count; i++) {

            if (horizontal) {
                outX[i] = startX + i * step;
                outY[i] = startY;
            } else {
                outX[i] = startX;
                outY[i] = startY + i * step;
            }
        }
    }

    /**
     * Returns without drawing when there is no player or level, when the HUD is hidden, or when no
     * belt is equipped.
     */
    public static void render(GuiGraphics context, DeltaTracker tickCounter) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null || client.level == null) return;

        // Respect the F1 / hide-HUD setting
        if (client.options.hideGui) return;

        ItemStack beltStack = findBeltStack(client);
        if (beltStack.isEmpty()) return;

        BeltContentsComponent contents         = BeltItem.getContents(beltStack);
        int                   sw               = client.getWindow().getGuiScaledWidth();
        int                   sh               = client.getWindow().getGuiScaledHeight();
        // Cooldown is tracked on the belt item rather than on each stored item, so one sweep
        // applies to every filled slot alike.
        boolean               beltOnCooldown   = client.player.getCooldowns().isOnCooldown(ModItems.BELT);

        int count = BeltContentsComponent.SIZE;
        int step = SLOT_SIZE + SLOT_GAP;
        int[] anchor = BeltHudConfig.INSTANCE.getSlotPos(0, sw, sh);
        int centerX = anchor[0];
        int centerY = anchor[1];
        boolean snapped = false;
        boolean horizontal = BeltHudConfig.INSTANCE.getDirection() == BeltHudConfig.BeltLayoutDirection.HORIZONTAL;
        if (count > 1) {
            int[] p1 = BeltHudConfig.INSTANCE.getSlotPos(1, sw, sh);
            int dx = p1[0] - anchor[0];
            int dy = p1[1] - anchor[1];
            if (Math.abs(dx) >= Math.abs(dy)) { snapped = true; }
            else { snapped = true; }
        }
        int totalWidth = horizontal ? (count*SLOT_SIZE + (count-1)*SLOT_GAP) : SLOT_SIZE;
        int totalHeight = horizontal ? SLOT_SIZE : (count*SLOT_SIZE+ (count-1)*SLOT_GAP);

        int startX = centerX-totalWidth/2;
        int startY = centerY-totalHeight/2;
        for (int i = 0; i < count; i++) {
            int slotX, slotY;
            if (snapped) {
                if (horizontal) {
                    slotX = startX + i * step;
                    slotY = startY;
                } else {
                    slotX = startX;
                    slotY = startY + i * step;
                }
            } else {
                int[] pos = BeltHudConfig.INSTANCE.getSlotPos(i, sw, sh);
                slotX = pos[0]; slotY = pos[1];
            }

            // Slot 0 gets a lighter fill and an outline to set it apart as the primary slot.
            int bgColor = (i == 0) ? 0xCC555555 : 0xCC333333;
            context.fill(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, bgColor);
            if (i == 0) context.renderOutline(slotX, slotY, SLOT_SIZE, SLOT_SIZE, 0xFFAAAAAA);

            ItemStack slotStack = contents.get(i);
            if (!slotStack.isEmpty()) {
                boolean inactive = isInactive(slotStack, client);
                context.renderItem(slotStack, slotX + ITEM_OFFSET, slotY + ITEM_OFFSET);
                // The shade covers only the inner 16 px, leaving the slot's 1 px margin visible.
                if (inactive)
                    context.fill(slotX + ITEM_OFFSET, slotY + ITEM_OFFSET,
                                 slotX + SLOT_SIZE - ITEM_OFFSET, slotY + SLOT_SIZE - ITEM_OFFSET, 0xAA000000);
                if (beltOnCooldown) {
                    float cd = client.player.getCooldowns()
                            .getCooldownPercent(ModItems.BELT, tickCounter.getGameTimeDeltaPartialTick(true));
                    if (cd > 0f) {
                        // The sweep fills from the bottom upward over the 16 px item area; with cd
                        // at 0.75, sweepH is (int)(16 * 0.25) = 4, so the fill spans the lower 12
                        // px and shrinks as the cooldown runs down.
                        int sweepH = (int)((SLOT_SIZE - 2) * (1f - cd));
                        context.fill(slotX + ITEM_OFFSET, slotY + ITEM_OFFSET + sweepH,
                                     slotX + SLOT_SIZE - ITEM_OFFSET, slotY + SLOT_SIZE - ITEM_OFFSET,
                                     0x80FFFFFF);
                    }
                }
            }
        }
    }

    /**
     * Returns ItemStack.EMPTY when there is no player, so callers only need an isEmpty check.
     */
    static ItemStack findBeltStack(Minecraft client) {
        if (client.player == null) return ItemStack.EMPTY;
        return DiabolicalPotions.beltFinder.findEquippedBelt(client.player);
    }

    /**
     * Only tinctures carrying an activation timestamp can be inactive; with a stamp of 1000 and
     * activationTicks of 40, game time 1030 gives 30 < 40 and the slot is shaded, while at 1040 it
     * no longer is.
     */
    private static boolean isInactive(ItemStack stack, Minecraft client) {
        if (!(stack.getItem() instanceof TinctureItem)) return false;
        Long stamped = stack.get(ModDataComponents.ACTIVATION_TIMESTAMP);
        if (stamped == null) return false;
        long clientTime = client.level != null ? client.level.getGameTime() : 0L;
        return (clientTime - stamped) < ConfigManager.CONFIG.activationTicks;
    }
}
