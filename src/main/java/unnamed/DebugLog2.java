/*
 * Static flag gating log, which then only reads the current thread's name.
 */
package unnamed;

public class DebugLog2 {

    public static boolean enabled;

    public static void log(String format) {
        if (enabled) {
            Thread.currentThread().getName();
        }
    }
}
