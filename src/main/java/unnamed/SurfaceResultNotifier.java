/*
 * A Runnable that, when run, passes the stored consumer a SurfaceRequest.Result built from code 4
 * and the stored surface.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class SurfaceResultNotifier implements Runnable {
    public final Consumer consumer;
    public final Surface surface;

    @Override
    public final void run() {
        this.consumer.accept(SurfaceRequest.Result.of(4, this.surface));
    }

    public SurfaceResultNotifier(Consumer consumer, Surface surface) {
        this.consumer = consumer;
        this.surface = surface;
    }
}
