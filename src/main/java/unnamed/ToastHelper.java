/*
 * Holds one static Toast slot, null until setToast is called, that callers read and replace.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's one reusable toast.
 */
public final class ToastHelper {

    private static Toast toast;

    private ToastHelper() {
    }

    public static Toast getToast() {
        return toast;
    }

    public static void setToast(Toast value) {
        toast = value;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // The new toast is not stored here; callers keep it with setToast.
        return Toast.makeText(context, text, duration);
    }
}
