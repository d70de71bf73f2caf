// Stand-in for Minecraft 1.21.1's Minecraft: the client, with its player, level, window, HUD and
// screen. The host reports key presses to it and calls tick() once a client tick.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    private final Window window = new Window(480, 270);

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    /** Opens a screen (null closes it); keys held down are let go, as they are in the game. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        KeyMapping.releaseAll();
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    /** A key press or release goes to the open screen, or else to the key mappings. */
    public void keyPress(int keyCode, boolean down) {
        if (screen == null) {
            KeyMapping.set(keyCode, down);
        } else if (down) {
            screen.keyPressed(keyCode, 0, 0);
        } else {
            screen.keyReleased(keyCode, 0, 0);
        }
    }

    public void tick() {
        if (player != null) {
            player.tick();
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }
}
