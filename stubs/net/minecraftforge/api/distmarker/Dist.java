package net.minecraftforge.api.distmarker;

/**
 * Stand-in for Forge's side marker.
 */
public enum Dist {
    CLIENT
}
