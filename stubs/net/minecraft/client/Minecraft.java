package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.world.entity.player.Player;

/**
 * Stand-in for the game client, whose renderer is not rebuilt: the local player, options, font,
 * level, window and skins that the HUD reads. The host fills in the player and the level.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player f_91074_;
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    public ClientLevel f_91073_;
    private final Window window = new Window(854);
    private final SkinManager skinManager = new SkinManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return window;
    }

    public SkinManager m_91109_() {
        return skinManager;
    }
}
