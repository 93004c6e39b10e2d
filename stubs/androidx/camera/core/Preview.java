// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core;

/** The camera's preview, shown by a surface provider. */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    /**
     * Only stores it; CameraX's also sends any pending surface request.
     */
    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }
}
