// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core;

public abstract class UseCase {
    private String cameraId;

    public void onBind(String cameraId) {
        this.cameraId = cameraId;
    }

    public boolean isCurrentCamera(String id) {
        return id != null && id.equals(cameraId);
    }

    /**
     * Discards it; CameraX's stores it as the session config.
     */
    public void updateSessionConfig(androidx.camera.core.impl.SessionConfig config) {
    }

    public void notifyReset() {
    }
}
