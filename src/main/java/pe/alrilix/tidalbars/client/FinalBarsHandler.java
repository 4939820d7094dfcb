/*
 * Holds the two player names the overlay shows, as static strings that start empty. The command
 * and FinalBarsSetPacket write them, and FinalBarsOverlay reads them every frame.
 */
package pe.alrilix.tidalbars.client;

public class FinalBarsHandler {
    /**
     * An empty name makes the overlay skip that side, because getPlayerByName returns null for it.
     */
    private static String jugador1 = "";
    private static String jugador2 = "";

    public static void setJugadores(String nombre1, String nombre2) {
        jugador1 = nombre1;
        jugador2 = nombre2;
    }

    public static String getJugador1() {
        return jugador1;
    }

    public static String getJugador2() {
        return jugador2;
    }
}
