// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

public final class VideoCapture extends UseCase {
    public Uri mSavedVideoUri;

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults results);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class VideoSavedListenerWrapper {
        public final OnVideoSavedCallback mOnVideoSavedCallback;

        public VideoSavedListenerWrapper(OnVideoSavedCallback callback) {
            this.mOnVideoSavedCallback = callback;
        }
    }

    public static final class OutputFileOptions {
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** Encodes the recording; with no camera there is nothing to encode. */
    public boolean videoEncode(OnVideoSavedCallback callback, String cameraId, Size resolution, OutputFileOptions options) {
        return false;
    }
}
