/*
 * Shared stateless Function for capture results: it casts its input to TotalCaptureResult, reads a
 * static field of TorchTask, and always returns Boolean.FALSE.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.Camera2CapturePipeline$TorchTask;

public final class TorchResultFunction implements Function {
  public static final TorchResultFunction INSTANCE = new TorchResultFunction();

  @Override
  public final Object apply(Object obj) {
    TotalCaptureResult result = (TotalCaptureResult) obj;
    int i = Camera2CapturePipeline$TorchTask.寄劾栔瘕瓹剘嫻烱;
    return Boolean.FALSE;
  }
}
