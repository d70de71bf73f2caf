// Stand-in for Minecraft 1.21.1's ClientLevel: the client's view of the one world, whose time the server keeps in step.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {

    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(true);
        this.server = server;
    }

    @Override
    public long getGameTime() {
        return server.getGameTime();
    }
}
