// Stand-in for Minecraft 1.21.1's ServerPlayer: the player as the server holds it.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    public ServerPlayer(ServerLevel level) {
        super(level, new Inventory());
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }
}
