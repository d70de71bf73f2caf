// Stand-in for Minecraft 1.21.1's KeyMapping: a named key whose presses the host reports.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {

    /** The mappings registered with the game; only these hear key presses. */
    private static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private final int keyCode;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public static void register(KeyMapping mapping) {
        REGISTERED.add(mapping);
    }

    /** A key went down or up while no screen was open; going down counts as a click. */
    public static void set(int keyCode, boolean down) {
        for (KeyMapping mapping : REGISTERED) {
            if (mapping.keyCode == keyCode) {
                if (down && !mapping.down) mapping.clickCount++;
                mapping.down = down;
            }
        }
    }

    public static void releaseAll() {
        for (KeyMapping mapping : REGISTERED) {
            mapping.down = false;
        }
    }

    public boolean isDown() {
        return down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean matches(int keyCode, int scanCode) {
        return keyCode != -1 && keyCode == this.keyCode;
    }
}
