/*
 * Adapts a ZoomControl call to a future. Unlike ControlCompleterResolver, which posts to an
 * executor, it calls 瑊縪 with the zoom state and completer directly on the calling thread, and the
 * returned string labels the future for debugging.
 */
package unnamed;

import androidx.camera.camera2.internal.ZoomControl;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ZoomResolver implements CallbackToFutureAdapter.Resolver {

    public final ZoomControl zoomControl;
    public final ZoomState zoomState;

    public ZoomResolver(ZoomControl zoomControl, ZoomState zoomState) {
        this.zoomControl = zoomControl;
        this.zoomState = zoomState;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        zoomControl.瑊縪(zoomState, completer);
        return "setZoomRatio";
    }
}
