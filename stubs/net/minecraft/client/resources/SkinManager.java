package net.minecraft.client.resources;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the client's skin manager. Nothing is downloaded here: a profile wears the skin that a
 * test put in skins under its id, or else its default skin.
 */
public class SkinManager {
    public final Map<UUID, MinecraftProfileTexture> skins = new HashMap<>();

    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> m_118815_(GameProfile profile) {
        MinecraftProfileTexture skin = skins.get(profile.getId());
        return skin == null ? Map.of() : Map.of(MinecraftProfileTexture.Type.SKIN, skin);
    }

    public ResourceLocation m_118825_(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        return new ResourceLocation("minecraft", "skins/" + texture.getHash());
    }

    public ResourceLocation m_240306_(GameProfile profile) {
        MinecraftProfileTexture skin = skins.get(profile.getId());
        return skin == null ? DefaultPlayerSkin.m_118627_(profile.getId()) : m_118825_(skin, MinecraftProfileTexture.Type.SKIN);
    }
}
