package com.midadex.diabolicalpotions.client;

import com.midadex.diabolicalpotions.DiabolicalPotions;
import com.midadex.diabolicalpotions.component.BeltContentsComponent;
import com.midadex.diabolicalpotions.items.BeltItem;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.function.IntConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Radial selector for the belt's 4 quick-use slots.
 * Opens while the belt-use key is held; closes on release.
 *
 * Slot layout:
 *   Slot 1 (index 0): top
 *   Slot 2 (index 1): right
 *   Slot 3 (index 2): bottom
 *   Slot 4 (index 3): left
 */
public class BeltRadialScreen extends Screen {

    /**
     * Radial slots are twice the HUD slot size.
     */
    private static final int SLOT_SIZE = 36;
    private static final int RADIUS    = 70;
    /**
     * Within 24 px of the centre no slot is selected, so releasing there uses nothing.
     */
    private static final int DEAD_ZONE = 24;

    /**
     * Screen y grows downward, so -PI/2 points up. Array order must match the belt contents
     * indices.
     */
    private static final double[] SLOT_ANGLES = {
            -Math.PI / 2,   // slot 1: top
            0,              // slot 2: right
             Math.PI / 2,   // slot 3: bottom
             Math.PI        // slot 4: left
    };

    /**
     * -1 means the cursor is in the dead zone; the value is recomputed every frame.
     */
    private int   selectedSlot = -1;
    private BeltContentsComponent contents = BeltContentsComponent.EMPTY;
    private final IntConsumer sendSlotUse;

    /**
     * @param sendSlotUse Called with the chosen slot index when the screen closes.
     */
    public BeltRadialScreen(IntConsumer sendSlotUse) {
        super(Component.empty());
        this.sendSlotUse = sendSlotUse;
    }

    @Override
    public void renderBackground(GuiGraphics context, int mouseX, int mouseY, float delta) {
        // No background — hotbar stays visible
    }

    @Override
    protected void renderBlurredBackground(float delta) {
        // Intentionally empty — no blur over hotbar
    }

    @Override
    protected void init() {
        super.init();
        if (minecraft != null && minecraft.player != null) {
            ItemStack beltStack = DiabolicalPotions.beltFinder.findEquippedBelt(minecraft.player);
            if (!beltStack.isEmpty()) {
                contents = BeltItem.getContents(beltStack);
            }
        }
    }

    /** Close (and commit the slot choice) as soon as the belt-use key is released. */
    @Override
    public boolean keyReleased(int keyCode, int scanCode, int modifiers) {
        // Releasing the belt key closes the screen, and onClose sends the use for the highlighted
        // slot.
        if (KeyBindings.BELT_USE.matches(keyCode, scanCode)) {
            onClose();
        }
        return super.keyReleased(keyCode, scanCode, modifiers);
    }

    @Override
    public void render(GuiGraphics context, int mouseX, int mouseY, float delta) {
        int cx = width  / 2;
        int cy = height / 2;

        // The slot committed on close is the one under the cursor at the last rendered frame.
        selectedSlot = getSlotFromMouse(mouseX, mouseY, cx, cy);

        // Light dim overlay
        context.fill(0, 0, width, height, 0x44000000);

        for (int i = 0; i < BeltContentsComponent.SIZE; i++) {
            double angle = SLOT_ANGLES[i];
            // The top slot gets cos = 0 and sin = -1, so its centre is at (cx, cy - 70).
            int slotCX = cx + (int)(Math.cos(angle) * RADIUS);
            int slotCY = cy + (int)(Math.sin(angle) * RADIUS);
            int sx = slotCX - SLOT_SIZE / 2;
            int sy = slotCY - SLOT_SIZE / 2;

            boolean highlighted = (i == selectedSlot);
            int border = highlighted ? 0xFFFFD700 : 0xFF888888;
            context.fill(sx - 2, sy - 2, sx + SLOT_SIZE + 2, sy + SLOT_SIZE + 2, border);
            int bg = highlighted ? 0xDD333333 : 0xBB222222;
            context.fill(sx, sy, sx + SLOT_SIZE, sy + SLOT_SIZE, bg);

            ItemStack slotStack = contents.get(i);
            if (!slotStack.isEmpty()) {
                // Centres the 16 px item: a 10 px inset inside the 36 px box.
                int itemX = sx + (SLOT_SIZE - 16) / 2;
                int itemY = sy + (SLOT_SIZE - 16) / 2;
                context.renderItem(slotStack, itemX, itemY);
            }

            // The number sits 14 px further out along the slot's direction; the -4 lifts the text
            // to centre it on that point.
            int labelX = slotCX + (int)(Math.cos(angle) * 14);
            int labelY = slotCY + (int)(Math.sin(angle) * 14) - 4;
            context.drawCenteredString(font,
                    String.valueOf(i + 1), labelX, labelY,
                    highlighted ? 0xFFFFD700 : 0xFFAAAAAA);
        }

        // Centre dot
        context.fill(cx - 3, cy - 3, cx + 3, cy + 3, 0xCCFFFFFF);

        // Tooltip for highlighted slot
        if (selectedSlot >= 0) {
            ItemStack sel = contents.get(selectedSlot);
            String label = sel.isEmpty() ? "Empty" : sel.getHoverName().getString();
            context.drawCenteredString(font, label, cx, cy + 12, 0xFFFFFFFF);
        }
    }

    /**
     * Picks the slot whose angle is closest, giving four 90-degree sectors; on an exact 45-degree
     * boundary the lower index wins, because the comparison is strict.
     */
    private int getSlotFromMouse(int mouseX, int mouseY, int cx, int cy) {
        double dx   = mouseX - cx;
        double dy   = mouseY - cy;
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist < DEAD_ZONE) return -1;

        double mouseAngle = Math.atan2(dy, dx);
        int    best       = 0;
        double bestDiff   = Double.MAX_VALUE;
        for (int i = 0; i < BeltContentsComponent.SIZE; i++) {
            // Wrapping matters near the left slot: cursor angle -3.0 against PI gives -6.14, which
            // normalizes to 0.14, not a full turn.
            double diff = Math.abs(normalizeAngle(mouseAngle - SLOT_ANGLES[i]));
            if (diff < bestDiff) { bestDiff = diff; best = i; }
        }
        return best;
    }

    private static double normalizeAngle(double angle) {
        while (angle >  Math.PI) angle -= 2 * Math.PI;
        while (angle < -Math.PI) angle += 2 * Math.PI;
        return angle;
    }

    /** Escape cancels: the slot choice is cleared, so the close that follows sends nothing. */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == InputConstants.KEY_ESCAPE) selectedSlot = -1;
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void onClose() {
        // The screen closes first, then the use is sent; an empty slot, a dead-zone release or
        // Escape sends nothing.
        super.onClose();
        if (selectedSlot >= 0 && !contents.isEmpty(selectedSlot)) {
            sendSlotUse.accept(selectedSlot);
        }
    }

    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public boolean shouldCloseOnEsc() { return true; }
}
