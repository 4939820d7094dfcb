/*
 * Draws two health bars along the top of the screen, player one on the left and player two
 * mirrored on the right, but only while the visible flag is on. Each frame it resolves the names
 * held in FinalBarsHandler to players of the client world. It then picks one of eleven textures
 * per side from the share of health missing and draws that bar, the player's skin face and the
 * name. The command and both packet handlers change visibility through setVisible.
 */
package pe.alrilix.finalbars.client;

import java.util.Map;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class FinalBarsOverlay {

    /**
     * Index 0 is full health and 10 is empty. The static block fills both arrays with paths
     * vida1/0.png to vida1/10.png and vida2/0.png to vida2/10.png.
     */
    private static final ResourceLocation[] TEXTURAS_VIDA1 = new ResourceLocation[11];
    private static final ResourceLocation[] TEXTURAS_VIDA2 = new ResourceLocation[11];
    /**
     * Static and shared by every caller, and starts hidden until a start command or a visibility
     * packet sets it.
     */
    private static boolean visible = false;

    static {
        for (int i = 0; i <= 10; i++) {
            TEXTURAS_VIDA1[i] = new ResourceLocation("fujibars", "textures/gui/vida1/" + i + ".png");
            TEXTURAS_VIDA2[i] = new ResourceLocation("fujibars", "textures/gui/vida2/" + i + ".png");
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (!visible || mc.f_91074_ == null) return;
        if (mc.f_91066_.f_92062_) return;
        // The Post event fires once per HUD element, so filtering to ALL draws the bars once per
        // frame, on top of the finished HUD.
        if (event.getType() != RenderGameOverlayEvent.ElementType.ALL) return;

        PoseStack poseStack = event.getMatrixStack();
        int screenWidth = mc.m_91268_().m_85445_();

        Player p1 = getPlayerByName(FinalBarsHandler.getJugador1());
        Player p2 = getPlayerByName(FinalBarsHandler.getJugador2());

        int barWidth = 320; // ancho total de la barra
        int barHeight = 48; // altura de la barra
        int y = 0;

        // Example with a 854 px wide screen: 854 - 320 - 48 = 486, so the bar ends 48 px before
        // the right edge, which leaves room for the head drawn at screenWidth - 48. This mirrors
        // player one's bar, which starts at x = 48 after a head at x = 0.
        int p2PosX = screenWidth - barWidth - 48;
        int headSize = 48; // tamaño cabeza
        Font font = mc.f_91062_; // fuente Minecraft

        // --- Barra jugador 1 (texturas de /vida1/) ---
        if (p1 != null) {
            // Renderizar barra con textura de vida
            int index1 = calcularIndiceVida(p1);
            RenderSystem.m_157456_(0, TEXTURAS_VIDA1[index1]);
            RenderSystem.m_157427_(() -> GameRenderer.m_172817_());
            // The bar starts at x = headSize, so it sits just right of the head drawn at x = 0
            // below.
            GuiComponent.m_93133_(poseStack, headSize, y, 0, 0, barWidth, barHeight, barWidth, barHeight);

            // Renderizar cabeza 2D sin padding
            renderPlayerHead2D(poseStack, 0, y, headSize, p1.m_36316_());
            
            // Agregar nombre del jugador
            String nombre1 = p1.m_7755_().getString();
            // Fixed x of 93 and an offset of 7 below the bar top; this does not follow barWidth or
            // headSize if those change.
            font.m_92883_(poseStack, nombre1, 93, y + 7, 0xFFFFFF); // blanco
        }

        // --- Barra jugador 2 (texturas de /vida2/) ---
        if (p2 != null) {
            // Renderizar barra con textura de vida
            int index2 = calcularIndiceVida(p2);
            RenderSystem.m_157456_(0, TEXTURAS_VIDA2[index2]);
            RenderSystem.m_157427_(() -> GameRenderer.m_172817_());
            GuiComponent.m_93133_(poseStack, p2PosX, y, 0, 0, barWidth, barHeight, barWidth, barHeight);

            // Renderizar cabeza 2D sin padding
            renderPlayerHead2D(poseStack, screenWidth - headSize, y, headSize, p2.m_36316_());
            
            // Agregar nombre del jugador alineado a la derecha de su barra
            String nombre2 = p2.m_7755_().getString();
            int textoAncho2 = font.m_92895_(nombre2);
            // Right-aligns the name 45 px inside the bar's right end. Example: 486 + 320 - 40 - 45
            // = 721 for a 40 px name on a 854 px screen.
            int textoPosX2 = p2PosX + barWidth - textoAncho2 - 45;
            font.m_92883_(poseStack, nombre2, textoPosX2, y + 7, 0xFFFFFF); // blanco
        }
    }

    /**
     * Maps missing health to 0..10. Example: 14 of 20 gives 1 - 0.7 = 0.3, which rounds to index
     * 3. Health above the maximum gives a negative index, which the clamp turns into 0.
     */
    private static int calcularIndiceVida(Player player) {
        float vidaActual = player.m_21223_();
        float vidaMax = player.m_21233_();
        float porcentaje = 1.0f - (vidaActual / vidaMax); // invertir: vida llena = índice 0, vida vacía = índice 10
        int index = Math.round(porcentaje * 10);
        return Math.min(Math.max(index, 0), 10); // clamp entre 0 y 10
    }

    /**
     * Matches the exact, case-sensitive text produced by the same call the set command uses for
     * the names, and the first match wins. Returns null for an empty name or when the client world
     * field checked here is null, so that bar is not drawn.
     */
    private static Player getPlayerByName(String name) {
        if (name == null || name.isEmpty()) return null;

        if (Minecraft.m_91087_().f_91073_ == null) return null;

        return Minecraft.m_91087_().f_91073_.m_6907_().stream()
                .filter(p -> p.m_7755_().getString().equals(name))
                .findFirst()
                .orElse(null);
    }

    /**
     * Uses the profile's SKIN texture when the map has one, otherwise the default skin derived
     * from the profile id. It draws the 8x8 region at (8,8) of a 64x64 sheet scaled to size x
     * size, then the region at (40,8) over it.
     */
    private static void renderPlayerHead2D(PoseStack poseStack, int x, int y, int size, GameProfile profile) {
        if (profile == null) return;

        Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> texturas = Minecraft.m_91087_().m_91109_().m_118815_(profile);
        ResourceLocation skin = texturas.containsKey(MinecraftProfileTexture.Type.SKIN)
                ? Minecraft.m_91087_().m_91109_().m_118825_(texturas.get(MinecraftProfileTexture.Type.SKIN), MinecraftProfileTexture.Type.SKIN)
                : DefaultPlayerSkin.m_118627_(profile.getId());
        RenderSystem.m_157456_(0, skin);
        RenderSystem.m_157427_(() -> GameRenderer.m_172817_());

        // Cabeza - usar parches de 8x8 px de la skin
        GuiComponent.m_93160_(poseStack, x, y, size, size, 8, 8, 8, 8, 64, 64);

        // Overlay capa externa de la cabeza (hat)
        GuiComponent.m_93160_(poseStack, x, y, size, size, 40, 8, 8, 8, 64, 64);
    }

    /**
     * Only forwards the names; the state lives in FinalBarsHandler, which the set packet writes
     * directly.
     */
    public static void setJugadores(String nombre1, String nombre2) {
        FinalBarsHandler.setJugadores(nombre1, nombre2);
    }

    /**
     * Called directly by the command and, on receivers, by both packet handlers.
     */
    public static void setVisible(boolean v) { visible = v; }
    public static boolean isVisible() { return visible; }
}
