/*
 * Runs the shared port tests against the tidalbars port, reading its names and visibility through
 * its own client classes, and adds round trips of its two packets through a buffer, handled with a
 * fresh context rather than a channel.
 */
package pe.alrilix.tidalbars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import pe.alrilix.PortJobs;
import pe.alrilix.tidalbars.client.FinalBarsHandler;
import pe.alrilix.tidalbars.client.FinalBarsOverlay;
import pe.alrilix.tidalbars.net.packets.FinalBarsSetPacket;
import pe.alrilix.tidalbars.net.packets.FinalBarsVisiblePacket;

class TidalbarsTest extends PortJobs {
    TidalbarsTest() {
        super("pe.alrilix.tidalbars.Tidalbars");
    }

    @Override
    protected String jugadores() {
        // Space-joined so it compares with strings such as Alex Steve in the shared tests.
        return FinalBarsHandler.getJugador1() + " " + FinalBarsHandler.getJugador2();
    }

    @Override
    protected boolean visible() {
        return FinalBarsOverlay.isVisible();
    }

    @Test
    void setPacketCarriesTheNames() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        FinalBarsSetPacket.encode(new FinalBarsSetPacket("Ana", "Luis"), buf);
        FinalBarsSetPacket.handle(FinalBarsSetPacket.decode(buf), context());
        assertEquals("Ana Luis", jugadores());
    }

    @Test
    void setPacketVisibleFormDecodesAsVisibleAndSetsVisibility() {
        // Hidden first, so only the decoded Visible packet can make the final assertion pass.
        FinalBarsOverlay.setVisible(false);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        FinalBarsSetPacket.encode(new FinalBarsSetPacket.Visible(true), buf);
        FinalBarsSetPacket decoded = FinalBarsSetPacket.decode(buf);
        // Visible is a form of the set packet, and decode must recover that form from the bytes.
        assertInstanceOf(FinalBarsSetPacket.Visible.class, decoded);
        FinalBarsSetPacket.handle(decoded, context());
        assertTrue(visible());
    }

    @Test
    void visiblePacketCarriesItsFlag() {
        // The true pass then the false one show the handler both sets and clears the flag.
        for (boolean flag : new boolean[] {true, false}) {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            FinalBarsVisiblePacket.encode(new FinalBarsVisiblePacket(flag), buf);
            FinalBarsVisiblePacket.handle(FinalBarsVisiblePacket.decode(buf), context());
            assertEquals(flag, visible());
        }
    }
}
