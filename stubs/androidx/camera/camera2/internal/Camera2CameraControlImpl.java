// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;
import java.util.Set;

public class Camera2CameraControlImpl {
    public static final String TAG_SESSION_UPDATE_ID = "CameraControlSessionUpdateId";
    public final Set<CaptureResultListener> mResultListeners = new HashSet<>();

    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult captureResult);
    }

    /**
     * Reads the request tag as a bare Long, where CameraX reads it from a TagBundle under
     * TAG_SESSION_UPDATE_ID.
     */
    public static boolean isSessionUpdated(TotalCaptureResult captureResult, long sessionUpdateId) {
        Object tag = captureResult.getRequest() == null ? null : captureResult.getRequest().getTag();
        return tag instanceof Long && (Long) tag >= sessionUpdateId;
    }

    public void addCaptureResultListener(CaptureResultListener listener) {
        mResultListeners.add(listener);
    }
}
