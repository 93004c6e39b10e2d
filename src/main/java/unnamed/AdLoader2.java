package unnamed;

import android.util.Log;

/**
 * The app's error log.
 */
public final class AdLoader2 {

    private AdLoader2() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
