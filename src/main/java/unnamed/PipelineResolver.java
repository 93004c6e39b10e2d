/*
 * Adapts a CaptureProcessorPipeline to CallbackToFutureAdapter. When the adapter builds its
 * future, the Completer is passed to the pipeline's 寄劾栔瘕瓹剘嫻烱 method, and the fixed string returned
 * serves as the future's debug tag.
 */
package unnamed;

import androidx.camera.core.CaptureProcessorPipeline;
import androidx.concurrent.futures.CallbackToFutureAdapter;

// CallbackToFutureAdapter 的解析器，把 Completer 交给处理管线。
public final class PipelineResolver implements CallbackToFutureAdapter.Resolver {

    public final CaptureProcessorPipeline pipeline;
    public PipelineResolver(CaptureProcessorPipeline pipeline) {
        this.pipeline = pipeline;
    }

    /**
     * 将 completer 交给管线，并返回用于调试的标签。
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // 把 completer 交给管线
        pipeline.寄劾栔瘕瓹剘嫻烱(completer);
        // 返回一个标识字符串，用于调试
        return "CaptureProcessorPipeline-close";
    }
}
