// Stand-in for Minecraft 1.21.1's Level: its side, its game time and its damage sources.
package net.minecraft.world.level;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;

public abstract class Level {

    public final boolean isClientSide;
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public abstract long getGameTime();

    public DamageSources damageSources() {
        return damageSources;
    }

    /** The stand-in plays no sound. */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
    }
}
