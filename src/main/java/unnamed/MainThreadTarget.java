/*
 * Image target that moves handling of a finished load onto the main thread. A static Handler on
 * the main looper is shared by all instances, and its callback receives each target through a
 * message. Load failures are ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

public final class MainThreadTarget<Z> extends ImageTarget<Z> {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(), new MainThreadTarget$MessageCallback());

    public final Fetcher loader;

    public MainThreadTarget(Fetcher fetcher, int i, int i2) {
        super(i, i2);
        this.loader = fetcher;
    }

    @Override 
    public void onResourceReady(Object resource, GenericMarker transition) {
        // Hand this target over to the main thread
        mainHandler.obtainMessage(1, this).sendToTarget();
    }

    @Override 
    public void onLoadFailed(Drawable drawable) {
    }
}
