package com.mojang.brigadier.exceptions;

/**
 * Stand-in for Brigadier's syntax error: a message alone.
 */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
