/*
 * Creates the mod's one network channel and, once register runs, binds the two packet classes to
 * it with the methods that write, read and act on each.
 */
package pe.alrilix.finalbars.net;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import pe.alrilix.finalbars.Tidalbars;
import pe.alrilix.finalbars.net.packets.FinalBarsSetPacket;
import pe.alrilix.finalbars.net.packets.FinalBarsVisiblePacket;

/**
 * The mod's packet channel. Client and server connect only when they share PROTOCOL_VERSION.
 */
public class PacketHandler {
    /**
     * Both accept predicates below are exact equality tests, so a peer advertising any other
     * string refuses the connection.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(Tidalbars.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids follow call order, 0 for the set packet and 1 for the visibility one, and must match
        // on both sides, so new packets belong at the end.
        int id = 0;
        INSTANCE.registerMessage(id++, FinalBarsSetPacket.class,
                FinalBarsSetPacket::encode, FinalBarsSetPacket::decode, FinalBarsSetPacket::handle);
        INSTANCE.registerMessage(id++, FinalBarsVisiblePacket.class,
                FinalBarsVisiblePacket::encode, FinalBarsVisiblePacket::decode, FinalBarsVisiblePacket::handle);
    }
}
