/*
 * Reads the screen width in pixels from the application resources' display metrics on every call.
 */
package unnamed;

/** Sizes of the screen that the app draws on. */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** The width of the app's screen, in pixels. */
    public static int getScreenWidth() {
        return AppHelper.getApplication().getResources().getDisplayMetrics().widthPixels;
    }
}
