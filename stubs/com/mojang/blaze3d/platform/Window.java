package com.mojang.blaze3d.platform;

/**
 * Stand-in for the game window: its scaled width.
 */
public class Window {
    private final int guiScaledWidth;

    public Window(int guiScaledWidth) {
        this.guiScaledWidth = guiScaledWidth;
    }

    public int m_85445_() {
        return guiScaledWidth;
    }
}
