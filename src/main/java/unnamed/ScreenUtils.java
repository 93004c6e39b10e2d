/*
 * One static helper that reads the display height, in pixels, from a context's resources.
 */
package unnamed;

import android.content.Context;

/**
 * Screen sizes.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
