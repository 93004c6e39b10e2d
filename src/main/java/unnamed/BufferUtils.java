package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Small shared routines.
 */
public final class BufferUtils {

    private BufferUtils() {
    }

    public static String hashHex(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
