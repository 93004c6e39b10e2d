/*
 * Called on the main thread from ImageLoader2.deliver, with either the bitmap of a finished load
 * or the reason for a failed one.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/** Hears how a picture's load ended. */
public interface ImageLoadListener {

    void onLoadingComplete(String url, View view, Bitmap bitmap);

    void onLoadingFailed(String url, View view, FailReason reason);
}
