/*
 * Builds short names of objects for display.
 */
package unnamed;

import android.app.Activity;

/**
 * Names of the app's objects for logs and overlays.
 */
public final class Reflector {

    private Reflector() {
    }

    /** The tag of a page: its class's simple name. */
    public static String getActivityTag(Activity activity) {
        // No package is included, so pages with the same simple name in different packages get the
        // same tag.
        return activity.getClass().getSimpleName();
    }
}
