// Stand-in for Minecraft 1.21.1's ChatFormatting: the colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    YELLOW, AQUA, RED, GOLD, GRAY, GREEN, DARK_GRAY, WHITE
}
