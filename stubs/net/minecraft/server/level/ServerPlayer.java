package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for Minecraft's server-side player.
 */
public class ServerPlayer extends Player {
    /**
     * Minecraft's constructor takes a server, level and profile instead.
     */
    public ServerPlayer(String name, float health, float maxHealth) {
        super(name, health, maxHealth);
    }
}
