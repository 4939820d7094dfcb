package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

/**
 * Stand-in for the game font, whose renderer is not rebuilt: each glyph is 6 px wide, and a draw
 * prints the text, its x,y and its colour.
 */
public class Font {
    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        System.out.printf("text \"%s\" at %d,%d colour %06x%n", text, (int) x, (int) y, color);
        return (int) x + m_92895_(text);
    }

    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
