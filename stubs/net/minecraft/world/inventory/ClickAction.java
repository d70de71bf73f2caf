// Stand-in for Minecraft 1.21.1's ClickAction: left (PRIMARY) or right (SECONDARY) click.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY, SECONDARY
}
