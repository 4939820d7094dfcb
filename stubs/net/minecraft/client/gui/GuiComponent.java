package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the 1.18 GUI drawing base, whose renderer is not rebuilt: a blit prints the shader
 * texture, its x,y, its size and its u,v.
 */
public class GuiComponent {
    public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        blit(RenderSystem.getShaderTexture(0), x, y, width, height, u, v);
    }

    public static void m_93160_(PoseStack poseStack, int x, int y, int width, int height, float u, float v,
            int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blit(RenderSystem.getShaderTexture(0), x, y, width, height, u, v);
    }

    static void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v) {
        System.out.printf("blit %s at %d,%d size %dx%d uv %d,%d%n", texture, x, y, width, height, (int) u, (int) v);
    }
}
