// Stand-in for Minecraft 1.21.1's GuiGraphics: draws into an image that can be saved and looked at.
// An item is drawn as a 16 px square of a colour taken from its id.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {

    private final BufferedImage image;

    public GuiGraphics(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public BufferedImage image() {
        return image;
    }

    /** Fills the rectangle between the two corners, blending by the colour's alpha. */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }

    public void renderOutline(int x, int y, int width, int height, int color) {
        fill(x, y, x + width, y + 1, color);
        fill(x, y + height - 1, x + width, y + height, color);
        fill(x, y + 1, x + 1, y + height - 1, color);
        fill(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        int rgb = BuiltInRegistries.ITEM.getKey(stack.getItem()).hashCode() & 0xFFFFFF;
        fill(x, y, x + 16, y + 16, 0xFF000000 | rgb);
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        drawText(text, x, y, color, false);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawText(text, x, y, color, true);
    }

    private void drawText(String text, int x, int y, int color, boolean centred) {
        Graphics2D g = image.createGraphics();
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8));
        g.setColor(new Color(color, true));
        FontMetrics metrics = g.getFontMetrics();
        g.drawString(text, centred ? x - metrics.stringWidth(text) / 2 : x, y + metrics.getAscent());
        g.dispose();
    }
}
