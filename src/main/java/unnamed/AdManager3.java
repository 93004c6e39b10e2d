/*
 * Holds the store keys for the interception settings and a loaded flag; putFlag writes a boolean
 * through MmkvStore.
 */
package unnamed;

/** The ad interception settings that the server sends: their keys in the store and the flag of an intercepted ad. */
public final class AdManager3 {
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String switchStatusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean interceptFlag = true;
    /**
     * Marked volatile, so a write on one thread is seen on other threads.
     */
    public static volatile boolean configLoaded;

    public static void putFlag(String key, boolean flag) {
        MmkvStore.kv.encode(key, flag);
    }
}
