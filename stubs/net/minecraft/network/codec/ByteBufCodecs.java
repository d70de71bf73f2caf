// Stand-in for Minecraft 1.21.1's ByteBufCodecs: the codec used by the mod.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {

    public static final StreamCodec<FriendlyByteBuf, Long> VAR_LONG =
            StreamCodec.of(FriendlyByteBuf::writeVarLong, FriendlyByteBuf::readVarLong);

    private ByteBufCodecs() {
    }
}
