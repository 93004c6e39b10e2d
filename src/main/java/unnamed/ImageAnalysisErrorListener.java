/*
 * Reacts to a capture-session error by discarding the current analysis pipeline and the analyzer's
 * cache. Then, if the stored camera id is still the bound camera, it builds a fresh pipeline from
 * the stored config and resolution and installs its session config. The four fields are fixed at
 * construction, so every error this listener handles rebuilds from the same inputs.
 */
package unnamed;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.SessionConfig;

/**
 * Rebuilds the image analysis pipeline when the capture session reports an error.
 */
public final class ImageAnalysisErrorListener implements SessionConfig.ErrorListener {
  public final ImageAnalysis imageAnalysis;
  public final String cameraId;
  public final ImageAnalysisConfig analysisConfig;
  public final Size resolution;

  public ImageAnalysisErrorListener(ImageAnalysis imageAnalysis, String cameraId, ImageAnalysisConfig analysisConfig, Size resolution) {
    this.imageAnalysis = imageAnalysis;
    this.cameraId = cameraId;
    this.analysisConfig = analysisConfig;
    this.resolution = resolution;
  }

  @Override
  public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError error) {
    ImageAnalysis imageAnalysis = this.imageAnalysis;
    String cameraId = this.cameraId;
    ImageAnalysisConfig imageAnalysisConfig = this.analysisConfig;
    Size resolution = this.resolution;
    // Teardown runs before the camera check, so the old pipeline is dropped even when no rebuild
    // follows.
    imageAnalysis.clearPipeline();
    imageAnalysis.mImageAnalysisAbstractAnalyzer.clearCache();

    if (imageAnalysis.isCurrentCamera(cameraId)) {
      // Only reset the pipeline when the bound camera is the same.
      SessionConfig.Builder builder =
              imageAnalysis.createPipeline(cameraId, imageAnalysisConfig, resolution);
      imageAnalysis.updateSessionConfig(builder.build());
      imageAnalysis.notifyReset();
    }
  }
}
