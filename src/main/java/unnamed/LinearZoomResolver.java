/*
 * Resolver for a CallbackToFutureAdapter future that forwards the zoom state and the future's
 * completer to ZoomControl.艌滑, which is then responsible for completing the future.
 */
package unnamed;

import androidx.camera.camera2.internal.ZoomControl;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class LinearZoomResolver implements CallbackToFutureAdapter.Resolver {
    public final ZoomControl zoomControl;
    public final ZoomState zoomState;

    public LinearZoomResolver(ZoomControl zoomControl, ZoomState zoomState) {
        this.zoomControl = zoomControl;
        this.zoomState = zoomState;
    }

    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ZoomControl zoomControl = this.zoomControl;
        ZoomState zoomState = this.zoomState;
        zoomControl.艌滑(zoomState, completer);
        // CallbackToFutureAdapter uses the returned object as the future's debug tag in its
        // toString output.
        return "setLinearZoom";
    }
}
