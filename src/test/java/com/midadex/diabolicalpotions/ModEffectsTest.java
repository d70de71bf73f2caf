/*
 * Ticks a lone server player under each custom effect and checks the frozen ticks, health, armour,
 * max health and damage source msgId that result. The expected numbers assume a new player starts
 * with 20 health and 20 max health. ConfigManager.CONFIG is one static object shared by all tests,
 * so the reset after each test keeps a changed duration from reaching later tests.
 */
package com.midadex.diabolicalpotions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.diabolicalpotions.config.ConfigManager;
import com.midadex.diabolicalpotions.config.DiabolicalPotionsConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;

class ModEffectsTest {

    private final ServerPlayer player = TestGame.newPlayer();

    /**
     * Without this reset, the 60-tick corruptedWarmthDuration set below would still apply in tests
     * that run later.
     */
    @AfterEach
    void restoreConfig() {
        ConfigManager.CONFIG = new DiabolicalPotionsConfig();
    }

    /**
     * 100 frozen ticks, minus the game's own thaw of 2 per tick over 8 ticks and one 7-tick thaw
     * from the effect, leaves 77. The ninth tick brings a second 7-tick thaw plus the game's 2,
     * giving 68.
     */
    @Test
    void warmthThawsSevenTicksEveryEightOnTopOfTheGamesThawAndStopsAtZero() {
        player.setTicksFrozen(100);
        player.addEffect(new MobEffectInstance(ModEffects.WARMTH, 80, 0));
        TestGame.tick(player, 8);
        assertEquals(77, player.getTicksFrozen());
        TestGame.tick(player, 1);
        assertEquals(68, player.getTicksFrozen());
        // With the 9 ticks above, this makes 80 in total, the effect's full duration.
        TestGame.tick(player, 71);
        assertFalse(player.hasEffect(ModEffects.WARMTH));

        // From 3 frozen ticks, one 7-tick thaw would go below zero, but the count stays at 0.
        player.setTicksFrozen(3);
        player.addEffect(new MobEffectInstance(ModEffects.WARMTH, 8, 0));
        TestGame.tick(player, 8);
        assertEquals(0, player.getTicksFrozen());
    }

    /**
     * Ten ticks take a player with no frozen ticks to 5, so the buildup outpaces the thaw. At 279,
     * near the cap in the test's name, it no longer does, and one tick gives 278.
     */
    @Test
    void frostOutpacesTheGamesThawUpToTwiceTheFreezeThreshold() {
        player.addEffect(new MobEffectInstance(ModEffects.FROST_BUILDUP, 600, 0));
        TestGame.tick(player, 10);
        assertEquals(5, player.getTicksFrozen());
        player.setTicksFrozen(279);
        TestGame.tick(player, 1);
        assertEquals(278, player.getTicksFrozen());
    }

    /**
     * The first tick drowns for 2 (20 to 18), the next 19 ticks do nothing, and tick 21 drowns
     * again (16). A player with water at the eyes loses nothing over the whole 40 ticks.
     */
    @Test
    void corruptedAirDrownsEachSecondOnlyOutOfWater() {
        player.addEffect(new MobEffectInstance(ModEffects.CORRUPTED_AIR, 40, 0));
        TestGame.tick(player, 1);
        assertEquals(18, player.getHealth());
        assertEquals("drown", player.getLastDamageSource().msgId());
        TestGame.tick(player, 19);
        assertEquals(18, player.getHealth());
        TestGame.tick(player, 1);
        assertEquals(16, player.getHealth());

        // A separate player, so the damage the first one took does not affect the swimmer's check.
        ServerPlayer swimmer = TestGame.newPlayer();
        swimmer.setFluidOnEyes(FluidTags.WATER);
        swimmer.addEffect(new MobEffectInstance(ModEffects.CORRUPTED_AIR, 40, 0));
        TestGame.tick(swimmer, 40);
        assertEquals(20, swimmer.getHealth());
    }

    /**
     * Twenty ticks without absorption leave health at 20. After absorption is added, the next 20
     * ticks cost 1 health with a magic damage source.
     */
    @Test
    void wardingDrainHurtsOnlyWhileAbsorbing() {
        player.addEffect(new MobEffectInstance(ModEffects.CORRUPTED_WARDING_DRAIN, 40, 0));
        TestGame.tick(player, 20);
        assertEquals(20, player.getHealth());
        player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 100, 0));
        TestGame.tick(player, 20);
        assertEquals(19, player.getHealth());
        assertEquals("magic", player.getLastDamageSource().msgId());
    }

    /**
     * Guard's 8 armour plus corrupted guard's 16 gives 24. Each bonus leaves when its effect ends:
     * 16 after 20 ticks, 0 after 40.
     */
    @Test
    void guardArmourAndMaxHealthPenaltyLastAsLongAsTheirEffects() {
        player.addEffect(new MobEffectInstance(ModEffects.GUARD, 20, 0));
        player.addEffect(new MobEffectInstance(ModEffects.CORRUPTED_GUARD, 40, 0));
        assertEquals(24, player.getArmorValue());
        TestGame.tick(player, 20);
        assertEquals(16, player.getArmorValue());
        TestGame.tick(player, 20);
        assertEquals(0, player.getArmorValue());

        // Lowering max health to 18 also brings current health down to 18; max health returns to
        // 20 when the 20-tick effect ends.
        player.addEffect(new MobEffectInstance(ModEffects.CORRUPTED_MAX_HEALTH, 20, 0));
        assertEquals(18, player.getMaxHealth());
        assertEquals(18, player.getHealth());
        TestGame.tick(player, 20);
        assertEquals(20, player.getMaxHealth());
    }

    /**
     * With the duration set to 60, there is one burn right after the 32-tick drink and another 20
     * ticks later. Twenty ticks in water thaw without burning, and the effect ends 19 ticks after
     * that with no final burn.
     */
    @Test
    void corruptedWarmthThawsAndBurnsEachSecondOutOfWaterUntilItEnds() {
        assertEquals(MobEffectCategory.HARMFUL, ModEffects.CORRUPTED_WARMTH.value().getCategory());
        // Set before the tincture is used, because the tincture reads the config when it applies
        // the effect.
        ConfigManager.CONFIG.corruptedWarmthDuration = 60;
        player.setTicksFrozen(100);
        player.getInventory().setItem(0, new ItemStack(ModItems.CORRUPTED_WARMTH_TINCTURE));
        ModItems.CORRUPTED_WARMTH_TINCTURE.use(player.level(), player, InteractionHand.MAIN_HAND);
        TestGame.tick(player, 33);
        assertEquals(0, player.getTicksFrozen());
        assertEquals(19, player.getHealth());
        assertEquals("onFire", player.getLastDamageSource().msgId());
        TestGame.tick(player, 20);
        assertEquals(18, player.getHealth());

        player.setFluidOnEyes(FluidTags.WATER);
        player.setTicksFrozen(50);
        TestGame.tick(player, 20);
        assertEquals(18, player.getHealth());
        assertEquals(0, player.getTicksFrozen());

        // Clearing the fluid puts the player back out of water for the remaining ticks.
        player.setFluidOnEyes(null);
        TestGame.tick(player, 18);
        assertTrue(player.hasEffect(ModEffects.CORRUPTED_WARMTH));
        TestGame.tick(player, 1);
        assertFalse(player.hasEffect(ModEffects.CORRUPTED_WARMTH));
        assertEquals(18, player.getHealth());
    }
}
