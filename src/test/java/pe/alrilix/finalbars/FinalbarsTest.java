/*
 * Runs the shared port tests against the finalbars port and adds its own: packets are encoded into
 * a buffer, decoded back and handled with a fresh context, no channel involved, and one test posts
 * an overlay event straight to the Forge bus.
 */
package pe.alrilix.finalbars;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import pe.alrilix.PortJobs;
import pe.alrilix.finalbars.client.FinalBarsHandler;
import pe.alrilix.finalbars.client.FinalBarsOverlay;
import pe.alrilix.finalbars.net.packets.FinalBarsSetPacket;
import pe.alrilix.finalbars.net.packets.FinalBarsVisiblePacket;

class FinalbarsTest extends PortJobs {
    FinalbarsTest() {
        super("pe.alrilix.finalbars.Tidalbars");
    }

    @Override
    protected String jugadores() {
        // Joined with one space so the result reads like the two words given to set, e.g. Alex
        // Steve.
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
        // Starts hidden so the final assertion proves the decoded packet turned the overlay on.
        FinalBarsOverlay.setVisible(false);
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        FinalBarsSetPacket.encode(new FinalBarsSetPacket.Visible(true), buf);
        FinalBarsSetPacket decoded = FinalBarsSetPacket.decode(buf);
        // Visible shares the set packet's encode and decode, so decoding must give back that
        // subtype from the bytes.
        assertInstanceOf(FinalBarsSetPacket.Visible.class, decoded);
        FinalBarsSetPacket.handle(decoded, context());
        assertTrue(visible());
    }

    @Test
    void visiblePacketCarriesItsFlag() {
        // Ending on false shows the handler can clear the flag as well as set it.
        for (boolean flag : new boolean[] {true, false}) {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            FinalBarsVisiblePacket.encode(new FinalBarsVisiblePacket(flag), buf);
            FinalBarsVisiblePacket.handle(FinalBarsVisiblePacket.decode(buf), context());
            assertEquals(flag, visible());
        }
    }

    @Test
    void nothingIsDrawnOnAPassOtherThanAll() throws Throwable {
        run("finalbars set Alex Steve");
        run("finalbars start");
        // Names are set and the overlay is shown, yet a post for the LAYER element must print
        // nothing.
        assertEquals("", printed(() -> MinecraftForge.EVENT_BUS.post(
                new RenderGameOverlayEvent.Post(new PoseStack(), RenderGameOverlayEvent.ElementType.LAYER))));
    }
}
