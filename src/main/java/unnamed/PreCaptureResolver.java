/*
 * Bridges a callback-to-future adapter to a camera pre-capture task. When the adapter attaches its
 * completer, the resolver passes it to the task and returns an empty string as the adapter's debug
 * tag.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CapturePipeline;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PreCaptureResolver implements CallbackToFutureAdapter.Resolver {

    public final Camera2CapturePipeline.AePreCaptureTask task;

    public PreCaptureResolver(Camera2CapturePipeline.AePreCaptureTask task) {
        this.task = task;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        task.寄劾栔瘕瓹剘嫻烱(completer);
        return "";
    }
}
