// Stand-in for Minecraft 1.21.1's Options: the F1 hide-GUI setting.
package net.minecraft.client;

public class Options {

    public boolean hideGui;
}
