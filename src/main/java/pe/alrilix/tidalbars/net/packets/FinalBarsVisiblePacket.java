/*
 * Sends one boolean to clients and applies it to the overlay's visibility flag. encode and decode
 * each handle exactly that one boolean.
 */
package pe.alrilix.tidalbars.net.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import pe.alrilix.tidalbars.client.FinalBarsOverlay;

public class FinalBarsVisiblePacket {
    private final boolean visible;

    public FinalBarsVisiblePacket(boolean visible) {
        this.visible = visible;
    }

    public static void encode(FinalBarsVisiblePacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.visible);
    }

    public static FinalBarsVisiblePacket decode(FriendlyByteBuf buf) {
        return new FinalBarsVisiblePacket(buf.readBoolean());
    }

    public static void handle(FinalBarsVisiblePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The flag is applied later through enqueueWork, while the handled mark is set at once on
        // the calling thread.
        ctx.get().enqueueWork(() -> FinalBarsOverlay.setVisible(msg.visible));
        ctx.get().setPacketHandled(true);
    }
}
