package com.mojang.authlib.minecraft;

/**
 * Stand-in for authlib's profile texture: the hash that names a downloaded skin.
 */
public class MinecraftProfileTexture {
    public enum Type {
        SKIN
    }

    private final String hash;

    public MinecraftProfileTexture(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }
}
