package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the 1.20 GUI drawing context, whose renderer is not rebuilt: its draws print as the
 * 1.18 ones do.
 */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        GuiComponent.blit(texture, x, y, width, height, u, v);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
            int uWidth, int vHeight, int textureWidth, int textureHeight) {
        GuiComponent.blit(texture, x, y, width, height, u, v);
    }

    /**
     * This stub ignores dropShadow; Minecraft draws a shadow under the text when it is true.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        return font.m_92883_(pose, text, x, y, color);
    }
}
