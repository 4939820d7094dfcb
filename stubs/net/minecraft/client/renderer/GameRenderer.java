package net.minecraft.client.renderer;

/**
 * Stand-in for the game renderer: no shaders exist here.
 */
public class GameRenderer {
    public static Object m_172817_() {
        return null;
    }
}
