/*
 * A static inflation wrapper. Only the inflater, layout id, root and attach flag reach
 * LayoutInflater.inflate, which returns the root when attaching to a root and the new view
 * otherwise.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a layout; the byte arrays are the call site's hidden tag, not used here.
 */
public final class LayoutInflateHelper {

    private LayoutInflateHelper() {
    }

    public static View inflate(byte[] data, byte[] key, LayoutInflater inflater, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflater.inflate(layoutId, root, attachToRoot);
    }
}
