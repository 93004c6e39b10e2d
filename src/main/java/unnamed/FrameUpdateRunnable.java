/*
 * Runnable that reports a SurfaceTexture's timestamp to a CameraX preview frame-update listener.
 * The timestamp is read when run executes, not when the runnable is built.
 */
package unnamed;

import android.graphics.SurfaceTexture;

import androidx.camera.view.PreviewView$OnFrameUpdateListener;

public final class FrameUpdateRunnable
implements Runnable {
    public final PreviewView$OnFrameUpdateListener listener;
    public final SurfaceTexture texture;

    @Override
    public final void run() {
        // getTimestamp is evaluated on whatever thread runs this, at run time.
        this.listener.onFrameUpdate(this.texture.getTimestamp());
    }

    public FrameUpdateRunnable(PreviewView$OnFrameUpdateListener listener, SurfaceTexture texture) {
        this.listener = listener;
        this.texture = texture;
    }
}
