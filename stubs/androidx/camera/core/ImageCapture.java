// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    public static final int ERROR_UNKNOWN = 0;

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    public interface OnImageSavedCallback {
        void onError(ImageCaptureException exception);
    }

    public static final class ImageCaptureRequest {
        public int mRotationDegrees;
        public int mJpegQuality;
    }

    public static final class ImageCaptureRequestProcessor {
        public interface RequestProcessCallback {
            void onPreProcessRequest(ImageCaptureRequest request);
        }
    }
}
