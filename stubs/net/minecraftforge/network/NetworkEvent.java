package net.minecraftforge.network;

/**
 * Stand-in for Forge's network event. Received packets are handled on the one main thread here,
 * so queued work runs at once.
 */
public class NetworkEvent {
    public static class Context {
        private boolean packetHandled;

        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled() {
            return packetHandled;
        }
    }
}
