/*
 * Checks the activation delay on tinctures. With shouldActivate on, a tincture in the inventory is
 * stamped with the game time once. Until activationTicks pass, it can't be drunk or put in a belt,
 * and its tooltip counts down. With the option off nothing is stamped and the tincture works at
 * once. Tests change the shared ConfigManager.CONFIG, which restoreConfig replaces with a new
 * default config.
 */
package com.midadex.diabolicalpotions.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.midadex.diabolicalpotions.ModDataComponents;
import com.midadex.diabolicalpotions.ModItems;
import com.midadex.diabolicalpotions.TestGame;
import com.midadex.diabolicalpotions.config.ConfigManager;
import com.midadex.diabolicalpotions.config.DiabolicalPotionsConfig;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

class ActivationTest {

    private final ServerPlayer player = TestGame.newPlayer();
    private final ItemStack tincture = new ItemStack(ModItems.WARDING_TINCTURE, 2);

    @AfterEach
    void restoreConfig() {
        ConfigManager.CONFIG = new DiabolicalPotionsConfig();
    }

    private InteractionResult use() {
        return ModItems.WARDING_TINCTURE.use(player.level(), player, InteractionHand.MAIN_HAND).getResult();
    }

    /**
     * Right-clicks the tincture in inventory slot 0 with a new belt placed in slot 1, and returns
     * whether the belt took it.
     */
    private boolean beltTakes() {
        ItemStack belt = new ItemStack(ModItems.BELT);
        player.getInventory().setItem(1, belt);
        return ModItems.BELT.overrideStackedOnOther(belt, new Slot(player.getInventory(), 0), ClickAction.SECONDARY, player);
    }

    @Test
    void whileOnAFreshTinctureWaitsOutTheDelayWithACountdown() {
        ConfigManager.CONFIG.shouldActivate = true;
        ConfigManager.CONFIG.activationTicks = 40;
        player.getInventory().setItem(0, tincture);
        // One player tick is enough to stamp the tincture sitting in slot 0.
        player.tick();
        long stamped = TestGame.GAME.level.getGameTime();
        assertEquals(stamped, tincture.get(ModDataComponents.ACTIVATION_TIMESTAMP));
        TestGame.tick(player, 5);
        assertEquals(stamped, tincture.get(ModDataComponents.ACTIVATION_TIMESTAMP), "stamped once");

        assertEquals(InteractionResult.FAIL, use());
        assertFalse(beltTakes());
        // 40 ticks show as 2s at 20 ticks a second, and the first line names the effect the
        // tincture gives.
        assertEquals(List.of("Absorption II | 4s", "Activating: 2s"), TestGame.tooltip(tincture));

        // With 1 of the 40 ticks left the countdown reads 1s, not 0s, so part of a second rounds
        // up.
        TestGame.tickGame(39);
        assertEquals("Activating: 1s", TestGame.tooltip(tincture).get(1));
        assertEquals(InteractionResult.FAIL, use());
        // The 40th tick ends the delay: the countdown line goes, and both drinking and the belt
        // accept the tincture.
        TestGame.tickGame(1);
        assertEquals(1, TestGame.tooltip(tincture).size());
        assertEquals(InteractionResult.CONSUME, use());
        assertTrue(beltTakes());
    }

    @Test
    void whileOffNothingIsStampedAndATinctureWorksAtOnce() {
        player.getInventory().setItem(0, tincture);
        // Five ticks that, with the option on, would have stamped it.
        TestGame.tick(player, 5);
        assertNull(tincture.get(ModDataComponents.ACTIVATION_TIMESTAMP));
        assertTrue(beltTakes());
        assertEquals(InteractionResult.CONSUME, use());
    }
}
