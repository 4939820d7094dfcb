package net.minecraftforge.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/**
 * Stand-in for Forge's client setup event, posted on the mod bus.
 */
public class FMLClientSetupEvent extends Event {
}
