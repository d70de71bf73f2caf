package com.midadex.diabolicalpotions.client;

import java.util.function.IntConsumer;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Per-tick helper that polls belt keybinds and opens the radial and edit screens.
 */
@OnlyIn(Dist.CLIENT)
public class DiabolicalPotionsClient {

    /** Number of client ticks the belt key must be held before the radial screen opens. */
    private static final int HOLD_TICKS = 4;

    /**
     * Kept across ticks to tell a tap from a hold.
     */
    private static int     beltKeyHeldTicks = 0;
    private static boolean radialOpened     = false;

    /**
     * @param sendPrimary  Runnable that fires the primary belt use.
     * @param sendSlotUse  Consumer that fires a slot use for the given slot index.
     */
    public static void onClientTick(Minecraft client,
                                    Runnable sendPrimary,
                                    IntConsumer sendSlotUse) {
        if (client.player == null || client.level == null) return;

        // ── Belt key: tap = primary, hold = radial ────────────────────────
        if (KeyBindings.BELT_USE.isDown()) {
            beltKeyHeldTicks++;
            // After 4 ticks held, the radial opens once; radialOpened stops a new screen every
            // following tick.
            if (beltKeyHeldTicks >= HOLD_TICKS && !radialOpened) {
                radialOpened = true;
                client.setScreen(new BeltRadialScreen(sendSlotUse));
            }
        } else {
            // Released after 1 to 3 ticks counts as a tap; a hold that reached 4 sends no primary
            // use on release.
            if (beltKeyHeldTicks > 0 && beltKeyHeldTicks < HOLD_TICKS) {
                sendPrimary.run();   // tap → primary use
            }
            // Reset on every tick the key is up, so the next press starts counting from zero.
            beltKeyHeldTicks = 0;
            radialOpened     = false;
        }

        // ── Edit HUD key: open BeltEditScreen ────────────────────────────
        while (KeyBindings.EDIT_BELT_HUD.consumeClick()) {
            client.setScreen(new BeltEditScreen());
        }
    }
}
