package unnamed;

/** Whether the answers are logged: in a debuggable build. */
public final class LogConfig {

    private LogConfig() {
    }

    public static boolean isEnabled() {
        return AppHelper.isDebug();
    }
}
