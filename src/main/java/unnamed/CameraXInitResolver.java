/*
 * Bridges CameraX initialisation into a CallbackToFutureAdapter future by passing the stored
 * context and the adapter's completer to the CameraX instance.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraXInitResolver implements CallbackToFutureAdapter.Resolver {

    public final CameraX cameraX;
    public final Context context;

    public CameraXInitResolver(CameraX cameraX, Context context) {
        this.cameraX = cameraX;
        this.context = context;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        cameraX.蔇瘖爔鳎皈姏郒酇备乙委眏(context, completer);
        // The returned string serves only as a debug label for the future.
        return "CameraX initInternal";
    }
}
