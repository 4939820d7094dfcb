package net.minecraft.network.chat;

/**
 * Stand-in for Minecraft's literal text component.
 */
public class TextComponent implements Component {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }
}
