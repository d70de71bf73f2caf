package com.midadex.diabolicalpotions.client;

import com.midadex.diabolicalpotions.DiabolicalPotions;
import com.midadex.diabolicalpotions.component.BeltContentsComponent;
import com.midadex.diabolicalpotions.items.BeltItem;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Full-screen overlay for repositioning the belt's 4 HUD slots.
 *
 * Controls:
 *   - Drag  : move the whole belt layout
 *   - R     : toggle horizontal / vertical layout
 *   - Esc   : save configuration and close
 */
public class BeltEditScreen extends Screen {

    /**
     * The HUD's slot size: computeLayout spaces slots by it, and drawSlot and hitTest size them
     * by it.
     */
    private static final int SLOT_SIZE   = BeltHudRenderer.SLOT_SIZE;
    /**
     * Each slot's clickable area reaches 6 px past every edge, an 18 px slot becomes a 30 x 30
     * target.
     */
    private static final int HIT_PADDING = 6;

    /** Shared drag anchor: slot 0's configured position, used as the layout centre. */
    private int anchorX;
    private int anchorY;

    /**
     * -1 means no drag is in progress; otherwise this is the index of the grabbed slot.
     */
    private int draggingSlot = -1;
    private int dragOffsetX  = 0;
    private int dragOffsetY  = 0;
    private BeltContentsComponent contents = BeltContentsComponent.EMPTY;

    /**
     * The empty title leaves only the header and hint text drawn in render.
     */
    public BeltEditScreen() {
        super(Component.empty());
    }

    @Override
    protected void init() {
        super.init();
        // Read the saved anchor (slot 0's configured position)
        int[] anchor = BeltHudConfig.INSTANCE.getSlotPos(0, width, height);
        // Drags change only this copy; it is written back to the config before every layout
        // computation and on close.
        anchorX = anchor[0];
        anchorY = anchor[1];

        // Without a player or an equipped belt, contents stays EMPTY and the slots are drawn with
        // no items.
        if (minecraft != null && minecraft.player != null) {
            ItemStack beltStack = DiabolicalPotions.beltFinder.findEquippedBelt(minecraft.player);
            if (!beltStack.isEmpty()) {
                contents = BeltItem.getContents(beltStack);
            }
        }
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
    public void render(GuiGraphics context, int mouseX, int mouseY, float delta) {
        context.fill(0, 0, width, height, 0xCC000000);

        String header = "Edit Belt HUD Layout";
        String sub    = "Drag to move | R to rotate | Esc to save & exit";
        context.drawCenteredString(font, header, width / 2, height / 4 - 18, 0xFFFFFFFF);
        context.drawCenteredString(font, sub, width / 2, height / 4, 0xFFAAAAAA);

        // Draw live positions for all slots (dragged slot is drawn last, on top)
        BeltHudConfig.INSTANCE.setSlotPos(0, anchorX, anchorY, width, height); // keep config in sync during drag
        int count = BeltContentsComponent.SIZE;
        int[] xs = new int[count];
        int[] ys = new int[count];
        // Must follow the setSlotPos above: computeLayout reads the anchor from the config, not
        // from anchorX/anchorY.
        BeltHudRenderer.computeLayout(width, height, xs, ys);

        // The dragged slot is skipped here and drawn after the loop so it paints over its
        // neighbours.
        for (int i = 0; i < count; i++) {
            if (i == draggingSlot) continue;
            drawSlot(context, i, xs[i], ys[i], false);
        }
        if (draggingSlot >= 0) {
            drawSlot(context, draggingSlot, xs[draggingSlot], ys[draggingSlot], true);
        }
    }

    private void drawSlot(GuiGraphics context, int i, int sx, int sy, boolean dragging) {
        int borderColor = dragging ? 0xFFFFD700 : 0xFF888888;
        context.fill(sx - 2, sy - 2, sx + SLOT_SIZE + 2, sy + SLOT_SIZE + 2, borderColor);
        context.fill(sx, sy, sx + SLOT_SIZE, sy + SLOT_SIZE, 0xFF222222);

        ItemStack stack = contents.get(i);
        if (!stack.isEmpty()) {
            context.renderItem(stack, sx + 1, sy + 1);
        }

        // Draw a small cross marker in the top-right corner
        int cx = sx + SLOT_SIZE - 5;
        int cy = sy + 2;
        // A 3x1 bar and a 1x3 bar that meet at (cx + 2, cy) form the plus sign.
        context.fill(cx + 1, cy, cx + 4, cy + 1, 0xCCFFFFFF);
        context.fill(cx + 2, cy - 1, cx + 3, cy + 2, 0xCCFFFFFF);

        String label = "Slot " + (i + 1) + (i == 0 ? " (primary)" : "");
        context.drawCenteredString(font, label, sx + SLOT_SIZE / 2, sy + SLOT_SIZE + 3,
                dragging ? 0xFFFFD700 : 0xFFAAAAAA);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button can start a drag; other buttons go to the default handling.
        if (button != 0) return super.mouseClicked(mouseX, mouseY, button);
        int count = BeltContentsComponent.SIZE;
        int[] xs = new int[count];
        int[] ys = new int[count];
        // Same sync as in render, so the hit test uses the positions that were drawn.
        BeltHudConfig.INSTANCE.setSlotPos(0, anchorX, anchorY, width, height);
        BeltHudRenderer.computeLayout(width, height, xs, ys);

        // Padded hit areas of neighbours overlap by 10 px (6 + 6 padding minus the 2 px gap);
        // scanning from the highest index picks the slot drawn on top.
        for (int i = count - 1; i >= 0; i--) {
            if (hitTest(xs[i], ys[i], (int) mouseX, (int) mouseY)) {
                draggingSlot = i;
                // Store offset from the cursor to the anchor, the layout's centre
                dragOffsetX = (int) mouseX - anchorX;
                dragOffsetY = (int) mouseY - anchorY;
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (draggingSlot < 0 || button != 0) {
            return super.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
        }
        // Move the anchor with the cursor, clamped to the screen bounds.
        int newX = (int) mouseX - dragOffsetX;
        int newY = (int) mouseY - dragOffsetY;
        // Keeps the anchor within 0..width-18; on a 480 px wide screen anchorX stays in 0..462.
        anchorX = Math.max(0, Math.min(width  - SLOT_SIZE, newX));
        anchorY = Math.max(0, Math.min(height - SLOT_SIZE, newY));
        return true;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Any button release ends the drag, even when no drag had started.
        draggingSlot = -1;
        return super.mouseReleased(mouseX, mouseY, button);
    }

    private boolean hitTest(int sx, int sy, int mx, int my) {
        int p = HIT_PADDING;
        // Half-open bounds: the right and bottom edges of the padded area do not count as hits.
        return mx >= sx - p && mx < sx + SLOT_SIZE + p
                && my >= sy - p && my < sy + SLOT_SIZE + p;
    }

    // ── Keyboard ──────────────────────────────────────────────────────────────

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // R toggles horizontal / vertical
        if (keyCode == InputConstants.KEY_R) {
            // No layout is recomputed here; render reads the direction from the config every
            // frame, so the next frame shows it.
            toggleDirection();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    private void toggleDirection() {
        // Any direction other than HORIZONTAL becomes HORIZONTAL.
        BeltHudConfig.BeltLayoutDirection current = BeltHudConfig.INSTANCE.getDirection();
        BeltHudConfig.BeltLayoutDirection next =
                current == BeltHudConfig.BeltLayoutDirection.HORIZONTAL
                        ? BeltHudConfig.BeltLayoutDirection.VERTICAL
                        : BeltHudConfig.BeltLayoutDirection.HORIZONTAL;
        BeltHudConfig.INSTANCE.setDirection(next);
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onClose() {
        // Write anchor (slot 0's position) into config and persist
        BeltHudConfig.INSTANCE.setSlotPos(0, anchorX, anchorY, width, height);

        // Saved after the final anchor is written, so the last drag position is what persists.
        BeltHudConfig.INSTANCE.save();
        super.onClose();
    }

    /**
     * The game keeps running while the layout is edited.
     */
    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public boolean shouldCloseOnEsc() { return true; }
}
