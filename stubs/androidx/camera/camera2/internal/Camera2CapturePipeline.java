// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public class Camera2CapturePipeline {
    public static class Pipeline {
        /** Submits the capture requests; with no camera none is taken. */
        public ListenableFuture<List<Void>> submitConfigsInternal(List configs, int flashMode) {
            return CallbackToFutureAdapter.getFuture(completer -> {
                // Always fails the future here, where CameraX completes it as each request's
                // capture finishes.
                completer.setException(new IllegalStateException("No camera"));
                return "submitConfigs";
            });
        }
    }

    public static class AePreCaptureTask {
        public void 寄劾栔瘕瓹剘嫻烱(CallbackToFutureAdapter.Completer<Void> completer) {
            completer.set(null);
        }
    }
}
