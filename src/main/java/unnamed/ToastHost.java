/*
 * Holds one mutable public Context field, null until something assigns it.
 */
package unnamed;

import android.content.Context;

public class ToastHost {
    public Context context;
}
