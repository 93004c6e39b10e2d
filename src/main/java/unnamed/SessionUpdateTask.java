/*
 * A shared singleton Runnable whose run only reads Camera2CameraControlImpl's session-update tag
 * constant into a local.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;

public final class SessionUpdateTask implements Runnable {
    public static final SessionUpdateTask INSTANCE = new SessionUpdateTask();

    @Override
    public final void run() {
        String sessionUpdateId = Camera2CameraControlImpl.TAG_SESSION_UPDATE_ID;
    }
}
