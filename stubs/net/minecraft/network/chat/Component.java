package net.minecraft.network.chat;

/**
 * Stand-in for Minecraft's text component: plain text only.
 */
public interface Component {
    String getString();

    static Component m_237113_(String text) {
        return new TextComponent(text);
    }
}
