/*
 * Holds a controller and a selector so that running it stores the selector in the controller's
 * mCameraSelector field, without calling any controller method.
 */
package unnamed;

import androidx.camera.core.CameraSelector;
import androidx.camera.view.CameraController;

/**
 * Applies the given camera selector to the controller.
 */
public final class CameraSelectorUpdater implements Runnable {

    public final CameraController controller;
    public final CameraSelector selector;

    @Override
    public final void run() {
        // A plain field write with no null check.
        controller.mCameraSelector = selector;
    }

    public CameraSelectorUpdater(CameraController controller, CameraSelector selector) {
        this.controller = controller;
        this.selector = selector;
    }
}
