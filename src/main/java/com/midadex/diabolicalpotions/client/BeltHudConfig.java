package com.midadex.diabolicalpotions.client;

import com.midadex.diabolicalpotions.component.BeltContentsComponent;
import com.midadex.diabolicalpotions.config.ConfigManager;

import java.nio.file.Path;

/**
 * Layout of the belt HUD, saved in config/diabolical_potions_hud.json. Slot 0's position is the
 * layout's centre and is kept as a fraction of the screen size, so a layout saved in one window
 * size lands in the same place in another; the other slots follow it as computeLayout places them.
 */
public class BeltHudConfig {

    private static final Path HUD_FILE = Path.of("config", "diabolical_potions_hud.json");

    public static final BeltHudConfig INSTANCE = load();

    public enum BeltLayoutDirection { HORIZONTAL, VERTICAL }

    /**
     * Null until the layout is moved: the default centres slot 0 across the screen, just above
     * the hotbar.
     */
    private Double anchorX;
    private Double anchorY;
    private BeltLayoutDirection direction = BeltLayoutDirection.HORIZONTAL;

    private static BeltHudConfig load() {
        BeltHudConfig loaded = ConfigManager.readJson(HUD_FILE, BeltHudConfig.class);
        return loaded != null ? loaded : new BeltHudConfig();
    }

    /** Returns {x, y}: the layout centre for slot 0, the slot's top-left corner for the others. */
    public int[] getSlotPos(int slot, int screenWidth, int screenHeight) {
        if (slot == 0) {
            int x = anchorX != null ? (int) Math.round(anchorX * screenWidth) : screenWidth / 2;
            int y = anchorY != null ? (int) Math.round(anchorY * screenHeight)
                    : screenHeight - BeltHudRenderer.Y_ABOVE_HOTBAR - BeltHudRenderer.SLOT_SIZE / 2;
            return new int[] { x, y };
        }
        int[] xs = new int[BeltContentsComponent.SIZE];
        int[] ys = new int[BeltContentsComponent.SIZE];
        BeltHudRenderer.computeLayout(screenWidth, screenHeight, xs, ys);
        return new int[] { xs[slot], ys[slot] };
    }

    /** Only slot 0, the layout's centre, is stored. */
    public void setSlotPos(int slot, int x, int y, int screenWidth, int screenHeight) {
        if (slot != 0) return;
        anchorX = (double) x / screenWidth;
        anchorY = (double) y / screenHeight;
    }

    public BeltLayoutDirection getDirection() {
        return direction;
    }

    public void setDirection(BeltLayoutDirection direction) {
        this.direction = direction;
    }

    public void save() {
        ConfigManager.writeJson(HUD_FILE, this);
    }
}
