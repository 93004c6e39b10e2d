/*
 * Callers of getConfig must handle a null config, and a null primeRit, before reading enabled.
 */
package unnamed;

/** The Pangle settings that the ad server hands down: the prime slot of a load; none until it does. */
public class SdkConfig {

    private static volatile SdkConfig config;

    public PrimeRitConfig primeRit;

    public static SdkConfig getConfig() {
        return config;
    }

    public static class PrimeRitConfig {
        public boolean enabled;
    }
}
