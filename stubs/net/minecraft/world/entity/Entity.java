// Stand-in for Minecraft 1.21.1's Entity: level, position, air supply, freezing and the fluid at its eyes.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

public abstract class Entity {

    private final Level level;
    private final RandomSource random = RandomSource.create();
    private double x;
    private double y;
    private double z;
    private int airSupply = getMaxAirSupply();
    private int ticksFrozen;
    private TagKey<Fluid> fluidOnEyes;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public RandomSource getRandom() {
        return random;
    }

    /** The stand-in plays no sound. */
    public void playSound(SoundEvent sound, float volume, float pitch) {
    }

    public boolean isEyeInFluid(TagKey<Fluid> fluid) {
        return fluid.equals(fluidOnEyes);
    }

    /** Stand-in for the game's fluid check: the fluid the eyes are in, or null for air. */
    public void setFluidOnEyes(TagKey<Fluid> fluid) {
        this.fluidOnEyes = fluid;
    }

    public int getMaxAirSupply() {
        return 300;
    }

    public int getAirSupply() {
        return airSupply;
    }

    public void setAirSupply(int airSupply) {
        this.airSupply = airSupply;
    }

    public int getTicksRequiredToFreeze() {
        return 140;
    }

    public int getTicksFrozen() {
        return ticksFrozen;
    }

    public void setTicksFrozen(int ticksFrozen) {
        this.ticksFrozen = ticksFrozen;
    }

    public void tick() {
    }
}
