/*
 * Before an ImageCapture request is processed, copies the request's JPEG quality and rotation
 * degrees into the wrapped YuvToJpegProcessor.
 */
package unnamed;

import android.os.Build;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.internal.YuvToJpegProcessor;

public final class JpegQualityCallback implements ImageCapture.ImageCaptureRequestProcessor.RequestProcessCallback {
    public final YuvToJpegProcessor processor;

    public JpegQualityCallback(YuvToJpegProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onPreProcessRequest(final ImageCapture.ImageCaptureRequest imageCaptureRequest) {
        YuvToJpegProcessor yuvToJpegProcessor = processor;
        int errorCode = ImageCapture.ERROR_UNKNOWN;
        // Applied only on API level 26 and above; on older devices the processor keeps its current
        // settings.
        if (Build.VERSION.SDK_INT >= 26) {
            yuvToJpegProcessor.setJpegQuality(imageCaptureRequest.mJpegQuality);
            yuvToJpegProcessor.setRotationDegrees(imageCaptureRequest.mRotationDegrees);
        }
    }
}
