// Stand-in for Minecraft 1.21.1's ServerLevel: the one world; each tick advances its time and ticks its players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    private final List<ServerPlayer> players = new ArrayList<>();
    private long gameTime;

    public ServerLevel() {
        super(false);
    }

    @Override
    public long getGameTime() {
        return gameTime;
    }

    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
    }

    public void tick() {
        gameTime++;
        for (ServerPlayer player : players) {
            player.tick();
        }
    }
}
