// Stand-in for Minecraft 1.21.1's Gui: the in-game HUD, drawn as its registered layers.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class Gui {

    public final LayeredDraw layers = new LayeredDraw();

    public void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
        layers.render(graphics, deltaTracker);
    }
}
