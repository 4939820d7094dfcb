package net.minecraft.commands;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Stand-in for Minecraft's command source: a permission level and the server's online players.
 * Feedback is printed.
 */
public class CommandSourceStack {
    private final int permissionLevel;
    private final List<ServerPlayer> onlinePlayers;

    public CommandSourceStack(int permissionLevel, List<ServerPlayer> onlinePlayers) {
        this.permissionLevel = permissionLevel;
        this.onlinePlayers = onlinePlayers;
    }

    public List<ServerPlayer> getOnlinePlayers() {
        return onlinePlayers;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /**
     * Prints instead of sending to the source and ignores broadcastToOps, which in Minecraft also
     * informs operators.
     */
    public void m_81354_(Component message, boolean broadcastToOps) {
        System.out.println(message.getString());
    }

    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        m_81354_(message.get(), broadcastToOps);
    }
}
