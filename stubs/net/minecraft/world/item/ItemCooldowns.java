// Stand-in for Minecraft 1.21.1's ItemCooldowns: per-item cooldowns that run down each tick.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {

    private final Map<Item, Cooldown> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) {
        return getCooldownPercent(item, 0.0f) > 0.0f;
    }

    /** The part of the cooldown still to run, from 1 when it starts to 0 when it is over. */
    public float getCooldownPercent(Item item, float partialTick) {
        Cooldown cooldown = cooldowns.get(item);
        if (cooldown == null) return 0.0f;
        float remaining = cooldown.end - (tickCount + partialTick);
        return Math.max(0.0f, Math.min(1.0f, remaining / (cooldown.end - cooldown.start)));
    }

    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, new Cooldown(tickCount, tickCount + ticks));
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(cooldown -> cooldown.end <= tickCount);
    }

    private record Cooldown(int start, int end) {
    }
}
