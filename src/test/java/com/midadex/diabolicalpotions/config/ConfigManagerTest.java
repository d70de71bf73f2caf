/*
 * Checks that ConfigManager.load reads the JSON settings file into ConfigManager.CONFIG. Missing
 * keys, or a file that fails to parse, keep the defaults, and with no file the defaults are
 * written out. Each test ends by deleting the file and loading again, which rewrites it with
 * defaults.
 */
package com.midadex.diabolicalpotions.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.midadex.diabolicalpotions.ModItems;
import com.midadex.diabolicalpotions.TestGame;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;

class ConfigManagerTest {

    private static final Path FILE = Path.of("config", "diabolical_potions.json");

    @AfterEach
    void restoreDefaults() throws IOException {
        Files.deleteIfExists(FILE);
        ConfigManager.load();
    }

    @Test
    void aValueChangedInTheFileIsWhatTheNextDrinkUses() throws IOException {
        ServerPlayer player = TestGame.newPlayer();
        // Example: the greater tincture gets 300 ticks, while wardingDuration, absent from the
        // file, stays at its default of 80.
        Files.writeString(FILE, "{ \"greaterWardingDuration\": 300 }");
        ConfigManager.load();
        assertEquals(80, ConfigManager.CONFIG.wardingDuration, "a setting missing from the file keeps its default");

        player.getInventory().setItem(0, new ItemStack(ModItems.GREATER_WARDING_TINCTURE));
        ModItems.GREATER_WARDING_TINCTURE.use(player.level(), player, InteractionHand.MAIN_HAND);
        // Ticks the player 32 times so the use started above completes before the effect is read.
        TestGame.tick(player, 32);
        assertEquals(300, player.getEffect(MobEffects.ABSORPTION).getDuration());
    }

    @Test
    void aFileThatDoesNotParseLeavesTheDefaults() throws IOException {
        // A non-default value is set first, so the check below proves the failed load reset it
        // rather than leaving it alone.
        ConfigManager.CONFIG.wardingDuration = 1;
        // Truncated JSON: the value after the colon is missing.
        Files.writeString(FILE, "{ \"wardingDuration\": ");
        ConfigManager.load();
        assertEquals(80, ConfigManager.CONFIG.wardingDuration);
    }

    @Test
    void withNoFileTheDefaultsAreWrittenThere() throws IOException {
        Files.deleteIfExists(FILE);
        ConfigManager.load();
        assertTrue(Files.exists(FILE));
        // The written file must carry the default activationTicks of 600.
        assertEquals(600, JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().get("activationTicks").getAsLong());
    }
}
