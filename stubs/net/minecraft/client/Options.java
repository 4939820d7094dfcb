package net.minecraft.client;

/**
 * Stand-in for the client's options: hideGui alone.
 */
public class Options {
    public boolean f_92062_;
}
