/*
 * Carries either the two player names or a visibility flag to clients, with the Visible subclass
 * marking the flag case. The wire format starts with one boolean: true is followed by one more
 * boolean, and false by two strings. decode must read in exactly the order encode writes. handle
 * queues the state change as deferred work and marks the packet handled.
 */
package pe.alrilix.tidalbars.net.packets;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import pe.alrilix.tidalbars.client.FinalBarsHandler;
import pe.alrilix.tidalbars.client.FinalBarsOverlay;

public class FinalBarsSetPacket {

    private final String jugador1;
    private final String jugador2;
    private final Boolean visibleOnly;

    public FinalBarsSetPacket(String jugador1, String jugador2) {
        this.jugador1 = jugador1;
        this.jugador2 = jugador2;
        this.visibleOnly = null;
    }

    public static void encode(FinalBarsSetPacket msg, FriendlyByteBuf buf) {
        // The subtype decides the leading flag. A plain instance always takes the two-string path.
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
            // Rebuilds the Visible subtype so that handle can route it with instanceof.
            return new Visible(buf.readBoolean());
        } else {
            String j1 = buf.m_130277_();
            String j2 = buf.m_130277_();
            return new FinalBarsSetPacket(j1, j2);
        }
    }

    public static void handle(FinalBarsSetPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the update to the receiving side's main thread instead of applying it
        // on the network thread.
        ctx.get().enqueueWork(() -> {
            if (msg instanceof Visible v) {
                FinalBarsOverlay.setVisible(v.isVisible());
            } else {
                FinalBarsHandler.setJugadores(msg.jugador1, msg.jugador2);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    // Clase interna para caso visible
    public static class Visible extends FinalBarsSetPacket {
        private final boolean visible;

        public Visible(boolean visible) {
            // Empty names fill the parent fields. They are never written, because encode takes the
            // flag branch for this type.
            super("", "");
            this.visible = visible;
        }

        public boolean isVisible() {
            return visible;
        }
    }
}
