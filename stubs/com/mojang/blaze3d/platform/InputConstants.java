// Stand-in for Minecraft 1.21.1's InputConstants: GLFW key codes.
package com.mojang.blaze3d.platform;

public final class InputConstants {

    public static final int KEY_H = 72;
    public static final int KEY_R = 82;
    public static final int KEY_ESCAPE = 256;

    private InputConstants() {
    }

    public enum Type {
        KEYSYM
    }
}
