/*
 * Checks the belt HUD layout from end to end. Dragging a slot on BeltEditScreen shifts every
 * position that BeltHudRenderer.computeLayout reports. A layout changed there, with R switching it
 * to vertical and Escape closing the screen, is written to a JSON file that reads back to the same
 * relative positions, and the HUD then draws at those positions. The tests share TestGame's game
 * and one edit screen. restoreLayout resets the screen, hotbar slot 8, the direction and the file,
 * so each test starts horizontal with no saved file.
 */
package com.midadex.diabolicalpotions.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.midadex.diabolicalpotions.ModItems;
import com.midadex.diabolicalpotions.TestGame;
import com.mojang.blaze3d.platform.InputConstants;

import example.ExampleGame;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

class BeltHudLayoutTest {

    private static final Path FILE = Path.of("config", "diabolical_potions_hud.json");

    private final ExampleGame game = TestGame.GAME;
    private final BeltEditScreen screen = new BeltEditScreen();

    @AfterEach
    void restoreLayout() throws IOException {
        // Closes the edit screen first, since a test may leave it open.
        game.minecraft.setScreen(null);
        // Slot 8 is where the second test puts the belt that makes the HUD draw.
        game.player.getInventory().setItem(8, ItemStack.EMPTY);
        BeltHudConfig.INSTANCE.setDirection(BeltHudConfig.BeltLayoutDirection.HORIZONTAL);
        Files.deleteIfExists(FILE);
    }

    /**
     * Asks the renderer for the slot positions on a 480 by 270 GUI. Row 0 holds the four x values
     * and row 1 the four y values.
     */
    private static int[][] layout() {
        int[][] slots = new int[2][4];
        BeltHudRenderer.computeLayout(480, 270, slots[0], slots[1]);
        return slots;
    }

    /** Presses on slot 3 and drags by (dx, dy); a frame is drawn as the cursor moves. */
    private void drag(int dx, int dy) {
        int[][] before = layout();
        // The 9-pixel offset puts the press inside slot 3, index 2, the same offset the pixel
        // checks below use.
        int x = before[0][2] + 9;
        int y = before[1][2] + 9;
        assertTrue(screen.mouseClicked(x, y, 0));
        screen.mouseDragged(x + dx, y + dy, 0, dx, dy);
        // The frame is drawn before the release, so the screen renders mid-drag.
        screen.render(new GuiGraphics(480, 270), x + dx, y + dy, 0.0f);
        screen.mouseReleased(x + dx, y + dy, 0);
    }

    @Test
    void draggingASlotMovesEverySlotAsFarAsTheCursor() {
        game.minecraft.setScreen(screen);
        int[][] before = layout();
        // A drag of zero is a press and release in place and must move nothing.
        drag(0, 0);
        assertArrayEquals(before[0], layout()[0]);
        assertArrayEquals(before[1], layout()[1]);
        // Example: a slot at (100, 200) must end at (70, 160). All four slots move by the same
        // amounts, so the shape of the layout is kept.
        drag(-30, -40);
        int[][] after = layout();
        for (int i = 0; i < 4; i++) {
            assertEquals(before[0][i] - 30, after[0][i]);
            assertEquals(before[1][i] - 40, after[1][i]);
        }
    }

    @Test
    void theEditScreenSavesALayoutThatTheFileGivesBackAndTheHudDrawsThere() throws IOException {
        game.minecraft.setScreen(screen);
        drag(-50, -60);
        // R flips the HORIZONTAL direction that restoreLayout sets to VERTICAL, which the
        // read-back below checks.
        screen.keyPressed(InputConstants.KEY_R, 0, 0);
        game.minecraft.keyPress(InputConstants.KEY_ESCAPE, true);
        assertNull(game.minecraft.screen);

        // Reads the file with plain Gson into a new object, so the checks compare what was written
        // against the live INSTANCE.
        BeltHudConfig read = new Gson().fromJson(Files.readString(FILE), BeltHudConfig.class);
        assertEquals(BeltHudConfig.BeltLayoutDirection.VERTICAL, read.getDirection());
        int[] anchor = BeltHudConfig.INSTANCE.getSlotPos(0, 480, 270);
        assertArrayEquals(anchor, read.getSlotPos(0, 480, 270));
        // Example: if slot 0 sits at (40, 30) on 480 by 270, it must sit at (80, 60) on 960 by
        // 540.
        assertArrayEquals(new int[] { anchor[0] * 2, anchor[1] * 2 }, read.getSlotPos(0, 960, 540), "kept relative to the screen");

        game.player.getInventory().setItem(8, new ItemStack(ModItems.BELT));
        int[][] slots = layout();
        // In a vertical layout the first and last slots share an x.
        assertEquals(slots[0][0], slots[0][3], "vertical");
        BufferedImage frame = game.frame(0, 0);
        for (int i = 1; i < 4; i++) {
            // Slots 2 to 4 of the belt are empty and show the empty-slot fill 9 pixels in.
            assertEquals(0xCC333333, frame.getRGB(slots[0][i] + 9, slots[1][i] + 9));
        }
        // The corner pixel of the first slot has the outline colour that marks the primary slot.
        assertEquals(0xFFAAAAAA, frame.getRGB(slots[0][0], slots[1][0]));
    }
}
