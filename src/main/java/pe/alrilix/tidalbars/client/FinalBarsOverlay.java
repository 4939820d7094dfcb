/*
 * Draws two bars at the top of the screen after each GUI overlay render, one per named player,
 * each with a head image and the name. Visibility is a static flag set by commands and packets.
 * The two names come from FinalBarsHandler and are matched against a client-side list every frame,
 * so a name with no match draws nothing on that side. Each bar image is one of eleven textures,
 * picked from the ratio vidaActual / vidaMax.
 */
package pe.alrilix.tidalbars.client;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class FinalBarsOverlay {

    /**
     * Index i holds textures/gui/vida1/i.png for i in 0..10. calcularIndiceVida never returns a
     * value outside that range.
     */
    private static final ResourceLocation[] TEXTURAS_VIDA1 = new ResourceLocation[11];
    private static final ResourceLocation[] TEXTURAS_VIDA2 = new ResourceLocation[11];
    /**
     * Starts hidden, so nothing draws until start runs or a visibility packet arrives.
     */
    private static boolean visible = false;

    static {
        for (int i = 0; i <= 10; i++) {
            TEXTURAS_VIDA1[i] = new ResourceLocation("fujibars", "textures/gui/vida1/" + i + ".png");
            TEXTURAS_VIDA2[i] = new ResourceLocation("fujibars", "textures/gui/vida2/" + i + ".png");
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();

        // Returns before any name lookup when the overlay is hidden or when either of the other
        // two checks holds.
        if (!visible || mc.f_91074_ == null || mc.f_91066_.f_92062_) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        guiGraphics.m_280168_();
        int screenWidth = mc.m_91268_().m_85445_();
        Player p1 = getPlayerByName(FinalBarsHandler.getJugador1());
        Player p2 = getPlayerByName(FinalBarsHandler.getJugador2());

        int barWidth = 320;
        int barHeight = 48;
        int y = 0;
        // Right-side layout: on a 1000-wide screen the second bar starts at 1000-320-48=632 and
        // its head at 1000-48=952, so the bar and the head meet at the right edge.
        int p2PosX = screenWidth - barWidth - 48;
        int headSize = 48;

        if (p1 != null) {
            int index1 = calcularIndiceVida(p1);
            // The first bar starts just right of the head, at x=48.
            guiGraphics.m_280163_(TEXTURAS_VIDA1[index1], headSize, y, 0, 0, barWidth, barHeight, barWidth, barHeight);
            renderPlayerHead2D(guiGraphics, 0, y, headSize, p1.m_36316_());
            String nombre1 = p1.m_7755_().getString();
            // The name sits at a fixed x=93 and does not shift with the font width.
            guiGraphics.m_280056_(mc.f_91062_, nombre1, 93, y + 7, 0xFFFFFF, false);
        }

        if (p2 != null) {
            int index2 = calcularIndiceVida(p2);
            guiGraphics.m_280163_(TEXTURAS_VIDA2[index2], p2PosX, y, 0, 0, barWidth, barHeight, barWidth, barHeight);
            renderPlayerHead2D(guiGraphics, screenWidth - headSize, y, headSize, p2.m_36316_());

            String nombre2 = p2.m_7755_().getString();
            int textoAncho2 = mc.f_91062_.m_92895_(nombre2);
            // Right-aligns the name. With screen width 1000 and a 60-wide name, 632+320-60-45=847,
            // so the text ends 45 left of the bar's right end.
            int textoPosX2 = p2PosX + barWidth - textoAncho2 - 45;
            guiGraphics.m_280056_(mc.f_91062_, nombre2, textoPosX2, y + 7, 0xFFFFFF, false);
        }
    }

    private static int calcularIndiceVida(Player player) {
        float vidaActual = player.m_21223_();
        float vidaMax = player.m_21233_();
        // porcentaje is the missing fraction. For 15 of 20 it is 0.25, and Math.round(2.5) gives 3
        // because it rounds half up. A full value gives index 0 and zero gives 10.
        float porcentaje = 1.0f - (vidaActual / vidaMax);
        int index = Math.round(porcentaje * 10);
        // The clamp keeps the index inside the arrays when vidaActual falls outside 0..vidaMax. A
        // NaN ratio, as from 0/0, rounds to 0 and also stays in range.
        return Math.min(Math.max(index, 0), 10);
    }

    private static Player getPlayerByName(String name) {
        if (name == null || name.isEmpty()) return null;
        assert Minecraft.m_91087_().f_91073_ != null;
        // Takes the first entry whose name string equals name exactly, so among duplicates the
        // earliest in list order wins. With no match it yields null and that side is skipped.
        return Minecraft.m_91087_().f_91073_.m_6907_().stream()
                .filter(p -> p.m_7755_().getString().equals(name))
                .findFirst()
                .orElse(null);
    }

    private static void renderPlayerHead2D(GuiGraphics graphics, int x, int y, int size, GameProfile profile) {
        if (profile == null) return;

        ResourceLocation skin = Minecraft.m_91087_().m_91109_().m_240306_(profile);

        graphics.m_280411_(skin, x, y, size, size, 8f, 8f, 8, 8, 64, 64); // cabeza
        // Drawn second over the same square, so it sits on top of the first layer. Both calls
        // sample an 8x8 region of a 64x64 skin and scale it up to size.
        graphics.m_280411_(skin, x, y, size, size, 40f, 8f, 8, 8, 64, 64); // capa exterior
    }

    /**
     * Only forwards to FinalBarsHandler, which stores the names.
     */
    public static void setJugadores(String nombre1, String nombre2) {
        FinalBarsHandler.setJugadores(nombre1, nombre2);
    }

    public static void setVisible(boolean v) {
        visible = v;
    }

    public static boolean isVisible() {
        return visible;
    }
}
