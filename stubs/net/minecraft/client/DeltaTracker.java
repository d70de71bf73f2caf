// Stand-in for Minecraft 1.21.1's DeltaTracker: how far the frame is into the next tick.
package net.minecraft.client;

@FunctionalInterface
public interface DeltaTracker {

    DeltaTracker ZERO = ignored -> 0.0f;

    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
