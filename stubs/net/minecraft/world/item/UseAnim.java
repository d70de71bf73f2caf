// Stand-in for Minecraft 1.21.1's UseAnim.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, DRINK
}
