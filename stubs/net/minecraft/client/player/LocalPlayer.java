// Stand-in for Minecraft 1.21.1's LocalPlayer: the client's copy of the single-player player. It
// shares the server player's inventory (what the server's syncing keeps equal) and has its own
// cooldowns.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {

    /** The integrated server's player, whom this client's packets reach. */
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.getInventory());
        this.serverPlayer = serverPlayer;
    }
}
