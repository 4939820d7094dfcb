package net.minecraftforge.network;

/**
 * Stand-in for Forge's packet targets. ALL reaches every connected client: here, the one client.
 */
public class PacketDistributor {
    public static final PacketDistributor ALL = new PacketDistributor();

    public PacketTarget noArg() {
        return new PacketTarget();
    }

    public static class PacketTarget {
    }
}
