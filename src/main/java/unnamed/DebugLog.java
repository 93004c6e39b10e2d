/*
 * Gates message handling on the static enabled flag, which starts false; when it is true, both
 * methods only test the message with TextUtils.isEmpty.
 */
package unnamed;

import android.text.TextUtils;

public class DebugLog {
    public static boolean enabled = false;
    public static void log(String m) {
        boolean on = enabled;
        if (on) {
            TextUtils.isEmpty(m);
        }
    }
    public static void trace(String m) {
        if (enabled) {
            TextUtils.isEmpty(m);
        }
    }
}
