package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for the client's level: the players it holds.
 */
public class ClientLevel {
    private final List<Player> players;

    public ClientLevel(List<Player> players) {
        this.players = players;
    }

    public List<Player> m_6907_() {
        return players;
    }
}
