package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

/**
 * Stand-in for Minecraft's player: a profile, a name and its health.
 */
public abstract class Player {
    private final GameProfile profile;
    private final Component name;
    /**
     * Fixed at construction here, while a Minecraft player's health changes with damage and
     * healing.
     */
    private final float health;
    private final float maxHealth;

    protected Player(String name, float health, float maxHealth) {
        this.profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)));
        this.name = new TextComponent(name);
        this.health = health;
        this.maxHealth = maxHealth;
    }

    public GameProfile m_36316_() {
        return profile;
    }

    public Component m_7755_() {
        return name;
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }
}
