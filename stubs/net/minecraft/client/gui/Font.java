// Stand-in for Minecraft 1.21.1's Font: GuiGraphics draws text with a system font instead.
package net.minecraft.client.gui;

public class Font {
}
