/*
 * Deprecated callback-style loading contract taking a Context, ImageLoader and AdResultCallback.
 */
package unnamed;

import android.content.Context;

@Deprecated
public interface LegacyLoader {
    public void load(Context context, ImageLoader imageLoader, AdResultCallback callback);
}
