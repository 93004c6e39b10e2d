/*
 * Asks AppHelper on each call, so the answer is not cached here.
 */
package unnamed;

/** Whether the requests are logged in detail: in a debuggable build. */
public final class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isEnabled() {
        return AppHelper.isDebug();
    }
}
