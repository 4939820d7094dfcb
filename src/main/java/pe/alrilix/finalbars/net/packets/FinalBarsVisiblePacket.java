/*
 * A one-boolean message that sets overlay visibility on the receiver. Encode writes the flag and
 * decode reads it back. Handle queues the setVisible call onto the main thread and marks the
 * packet handled at once.
 */
package pe.alrilix.finalbars.net.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import pe.alrilix.finalbars.client.FinalBarsOverlay;

public class FinalBarsVisiblePacket {
    private final boolean visible;

    public FinalBarsVisiblePacket(boolean visible) {
        this.visible = visible;
    }

    public static void encode(FinalBarsVisiblePacket msg, FriendlyByteBuf buf) {
        // A single boolean is the whole payload, so decode must read exactly one.
        buf.writeBoolean(msg.visible);
    }

    public static FinalBarsVisiblePacket decode(FriendlyByteBuf buf) {
        return new FinalBarsVisiblePacket(buf.readBoolean());
    }

    public static void handle(FinalBarsVisiblePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            FinalBarsOverlay.setVisible(msg.visible);
        });
        ctx.get().setPacketHandled(true);
    }
}
