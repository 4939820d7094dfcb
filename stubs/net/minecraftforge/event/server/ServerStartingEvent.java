package net.minecraftforge.event.server;

import net.neoforged.bus.api.Event;

/**
 * Stand-in for Forge's server start event, posted on the Forge bus.
 */
public class ServerStartingEvent extends Event {
}
