package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the default skins: one of two, picked by the player's id.
 */
public class DefaultPlayerSkin {
    public static ResourceLocation m_118627_(UUID id) {
        return new ResourceLocation("minecraft", "textures/entity/" + ((id.hashCode() & 1) == 0 ? "steve" : "alex") + ".png");
    }
}
