/*
 * A single message type carries either two names or a visibility flag. Encode writes a leading
 * boolean tag, and decode uses it to rebuild either a plain instance or a Visible subclass. Handle
 * applies the result on the main thread through enqueueWork, writing the names into
 * FinalBarsHandler or the flag into FinalBarsOverlay.
 */
package pe.alrilix.finalbars.net.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import pe.alrilix.finalbars.client.FinalBarsHandler;
import pe.alrilix.finalbars.client.FinalBarsOverlay;

public class FinalBarsSetPacket {
    private final String jugador1;
    private final String jugador2;
    private final Boolean visibleOnly;

    public FinalBarsSetPacket(String jugador1, String jugador2) {
        this.jugador1 = jugador1;
        this.jugador2 = jugador2;
        visibleOnly = null;
    }

    public static void encode(FinalBarsSetPacket msg, FriendlyByteBuf buf) {
        // The wire layout is [true, flag] for Visible and [false, name1, name2] otherwise, and
        // decode must read in exactly this order.
        if (msg instanceof Visible visibleMsg) {
            buf.writeBoolean(true);
            buf.writeBoolean(visibleMsg.isVisible());
        } else {
            buf.writeBoolean(false);
            buf.m_130070_(msg.jugador1);
            buf.m_130070_(msg.jugador2);
        }
    }

    public static FinalBarsSetPacket decode(FriendlyByteBuf buf) {
        boolean isVisibleOnly = buf.readBoolean();
        if (isVisibleOnly) {
            return new Visible(buf.readBoolean());
        } else {
            String j1 = buf.m_130277_();
            String j2 = buf.m_130277_();
            return new FinalBarsSetPacket(j1, j2);
        }
    }

    public static void handle(FinalBarsSetPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued so that the static fields the render code reads are written on the
        // main thread rather than the network thread. The packet is marked handled right away,
        // before the queued work runs.
        ctx.get().enqueueWork(() -> {
            if (msg instanceof Visible v) {
                FinalBarsOverlay.setVisible(v.isVisible());
            } else {
                FinalBarsHandler.setJugadores(msg.jugador1, msg.jugador2);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    public static class Visible extends FinalBarsSetPacket {
        private final boolean visible;

        public Visible(boolean visible) {
            // The empty names are never encoded for a Visible message, so only the flag reaches
            // the receiver.
            super("", "");
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }
}
