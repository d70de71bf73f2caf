/*
 * Drives the client side of the mod through TestGame's shared game. The belt key H, tapped or
 * held, drinks from the belt in hotbar slot 8; the HUD layer draws the belt's slots; and the
 * config screen edits and saves a setting. Each test starts with warding, guard and dousing
 * tinctures in belt slots 0 to 2 and slot 3 empty. Afterwards the belt is removed, 30 ticks let
 * the belt cooldown pass, and the config file is deleted and reloaded so the defaults return.
 */
package com.midadex.diabolicalpotions.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.midadex.diabolicalpotions.ModItems;
import com.midadex.diabolicalpotions.TestGame;
import com.midadex.diabolicalpotions.client.BeltHudRenderer;
import com.midadex.diabolicalpotions.client.BeltRadialScreen;
import com.midadex.diabolicalpotions.component.BeltContentsComponent;
import com.midadex.diabolicalpotions.config.ConfigManager;
import com.midadex.diabolicalpotions.items.BeltItem;
import com.mojang.blaze3d.platform.InputConstants;

import example.ExampleGame;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

class DiabolicalPotionsNeoForgeClientTest {

    private final ExampleGame game = TestGame.GAME;
    private final ItemStack belt = new ItemStack(ModItems.BELT);

    @BeforeEach
    void wearAFullBelt() {
        BeltItem.setContents(belt, BeltContentsComponent.EMPTY
                .with(0, new ItemStack(ModItems.WARDING_TINCTURE)).with(1, new ItemStack(ModItems.GUARD_TINCTURE))
                .with(2, new ItemStack(ModItems.DOUSING_TINCTURE)));
        game.player.getInventory().setItem(8, belt);
    }

    @AfterEach
    void takeItOffAndLetTheCooldownRunOut() throws IOException {
        game.player.getInventory().setItem(8, ItemStack.EMPTY);
        TestGame.tickGame(30);
        Files.deleteIfExists(Path.of("config", "diabolical_potions.json"));
        ConfigManager.load();
    }

    /**
     * Presses H and holds it for the given number of ticks. The caller does the release.
     */
    private void pressBeltKey(int ticks) {
        game.minecraft.keyPress(InputConstants.KEY_H, true);
        TestGame.tickGame(ticks);
    }

    @Test
    void aTapOfTheBeltKeyDrinksTheFirstSlot() {
        // Three ticks count as a tap, while the four used in the next test open the radial.
        pressBeltKey(3);
        game.minecraft.keyPress(InputConstants.KEY_H, false);
        // The drink lands one tick after the release, not at the release itself.
        assertFalse(game.player.hasEffect(MobEffects.ABSORPTION));
        TestGame.tickGame(1);
        assertTrue(game.player.hasEffect(MobEffects.ABSORPTION));
        assertTrue(BeltItem.getContents(belt).isEmpty(0));
        assertNull(game.minecraft.screen);
    }

    @Test
    void holdingTheKeyOpensTheRadialWhoseReleaseDrinksTheSlotUnderTheCursor() {
        // The centre of the 480 by 270 GUI, which the radial surrounds.
        int cx = 240;
        int cy = 135;
        pressBeltKey(4);
        assertInstanceOf(BeltRadialScreen.class, game.minecraft.screen);
        // Draws the radial with the cursor at the centre before H is released.
        game.frame(cx, cy);
        game.minecraft.keyPress(InputConstants.KEY_H, false);
        assertNull(game.minecraft.screen);
        TestGame.tickGame(1);
        // Slot 3 was the only empty slot, so a count of one means nothing was drunk.
        assertEquals(1, countEmpty(), "releasing over the centre drinks nothing");

        pressBeltKey(4);
        // 70 pixels below the centre is the bottom of the ring, where index 2 sits. Its dousing
        // tincture gives the fire resistance checked below.
        game.frame(cx + 3, cy + 70); // slot 3, at the bottom
        game.minecraft.keyPress(InputConstants.KEY_H, false);
        TestGame.tickGame(1);
        assertTrue(game.player.hasEffect(MobEffects.FIRE_RESISTANCE));
        assertTrue(BeltItem.getContents(belt).isEmpty(2));
        // Slot 0 still holds the warding tincture, so the hold did not also do the tap's drink.
        assertFalse(BeltItem.getContents(belt).isEmpty(0), "a hold sends no primary use");
    }

    private int countEmpty() {
        int empty = 0;
        for (int i = 0; i < 4; i++) {
            if (BeltItem.getContents(belt).isEmpty(i)) empty++;
        }
        return empty;
    }

    @Test
    void theHudLayerDrawsTheBeltsSlots() {
        int[] xs = new int[4];
        int[] ys = new int[4];
        // The same layout the HUD uses on a 480 by 270 GUI.
        BeltHudRenderer.computeLayout(480, 270, xs, ys);
        BufferedImage frame = game.frame(0, 0);
        assertEquals(0xFFAAAAAA, frame.getRGB(xs[0], ys[0]), "the primary slot is outlined");
        assertEquals(0xCC333333, frame.getRGB(xs[3] + 9, ys[3] + 9), "an empty slot");
        // Only the alpha byte is checked: an opaque icon pixel in index 1, where the guard
        // tincture is.
        assertEquals(0xFF, frame.getRGB(xs[1] + 9, ys[1] + 9) >>> 24, "a tincture's icon");

        // With the GUI hidden the layer draws nothing, so the pixel stays at 0.
        game.minecraft.options.hideGui = true;
        assertEquals(0, game.frame(0, 0).getRGB(xs[3] + 9, ys[3] + 9));
        game.minecraft.options.hideGui = false;
    }

    @Test
    @SuppressWarnings("unchecked")
    void theConfigScreenChangesASettingAndSavesTheFile() throws IOException {
        // Gets the config screen the mod registered on its container, opened with no parent
        // screen.
        Screen screen = game.container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                .createScreen(game.container, null);
        game.minecraft.setScreen(screen);
        ClothConfigScreen config = (ClothConfigScreen) screen;
        // The third category's first entry, which the field-name check next confirms is the
        // warding duration.
        AbstractConfigListEntry<Integer> warding = (AbstractConfigListEntry<Integer>) config.getCategories().get(2).getEntries().get(0);
        assertEquals("Warding: duration", warding.getFieldName().getString());
        warding.setValue(200);
        // saveAll must update CONFIG in memory, write the file, and return to the null parent.
        config.saveAll();

        assertEquals(200, ConfigManager.CONFIG.wardingDuration);
        assertEquals(200, JsonParser.parseString(Files.readString(Path.of("config", "diabolical_potions.json")))
                .getAsJsonObject().get("wardingDuration").getAsInt());
        assertNull(game.minecraft.screen, "saving returns to the parent screen");
    }
}
