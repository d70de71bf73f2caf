// Stand-in for Minecraft 1.21.1's DamageSources: the damage kinds the mod deals.
package net.minecraft.world.damagesource;

public class DamageSources {

    public DamageSource drown() {
        return new DamageSource("drown");
    }

    public DamageSource magic() {
        return new DamageSource("magic");
    }

    public DamageSource onFire() {
        return new DamageSource("onFire");
    }
}
