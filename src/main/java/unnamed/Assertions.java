/*
 * Gathers precondition checks, a WiFi query and tab-icon loading, all of which get their Context
 * from AppHelper.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public final class Assertions {

    /** Loads an animated icon into its view, sized for the tab bar. */
    public static void loadGif(Context context, ImageView view, String url, TabConfig config) {
        RequestBuilder<?> builder = ImageLoader.with(context).load(url);
        // Runs before into so that the size override is part of the request that into starts.
        applyConfig(builder, config);
        builder.into(view);
    }

    /** Decodes a tab's icon at the width of one tab. */
    public static void applyConfig(RequestBuilder<?> builder, TabConfig config) {
        // Screen width divided by tab count: a 1080 px screen with 4 tabs gives 270 px, and
        // Math.max keeps a count of 0 from dividing by zero.
        int size = context().getResources().getDisplayMetrics().widthPixels / Math.max(1, config.tabCount);
        builder.override(size, size);
    }

    static Context context() {
        return AppHelper.getContext();
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Whether the WiFi is on. */
    public static boolean isEnabled() {
        // Read from the application context. A missing service counts as WiFi off.
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) context().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }
}
