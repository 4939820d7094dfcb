/*
 * Shared static store of the two tracked names. Both start empty, and an empty name makes the
 * overlay skip that bar.
 */
package pe.alrilix.finalbars.client;

public class FinalBarsHandler {
    private static String jugador1 = "";
    private static String jugador2 = "";

    public static void setJugadores(String nombre1, String nombre2) {
        jugador1 = nombre1;
        jugador2 = nombre2;
    }

    public static String getJugador1() { return jugador1; }
    public static String getJugador2() { return jugador2; }
}
