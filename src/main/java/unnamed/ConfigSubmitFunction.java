/*
 * Async function for a capture pipeline: the input is cast to TotalCaptureResult but otherwise
 * unused, and the stored configs and capture mode are passed to the pipeline's
 * submitConfigsInternal, whose future becomes this step's result.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.Camera2CapturePipeline;
import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ConfigSubmitFunction implements AsyncFunction
{
    public final Camera2CapturePipeline.Pipeline pipeline;
    public final List configs;
    public final int captureMode;
    @java.lang.Override()
    public final ListenableFuture apply(java.lang.Object input)
    {
        Camera2CapturePipeline.Pipeline pipeline = this.pipeline;
        List configs = this.configs;
        int captureMode = this.captureMode;
        // The cast throws ClassCastException for any other input type.
        TotalCaptureResult result = (TotalCaptureResult)input;
        return pipeline.submitConfigsInternal(configs, captureMode);
    }
    
    /**
     * The fields are fixed here, so each apply call submits the same configs with the same mode.
     */
    public ConfigSubmitFunction(Camera2CapturePipeline.Pipeline pipeline,
            List configs,
            int captureMode)
    {
        super();
        this.pipeline = pipeline;
        this.configs = configs;
        this.captureMode = captureMode;
    }
}
