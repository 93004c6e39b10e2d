/*
 * Reports a capture failure: run hands the callback an ImageCaptureException with code 4 and a
 * message naming the ImageCapture instance.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCapture.OnImageCapturedCallback;
import androidx.camera.core.ImageCaptureException;

import java.util.Objects;

//* 相机未绑定时, 通过回调报告拍照错误

public final class ImageCaptureErrorTask implements Runnable {
  public final ImageCapture imageCapture;
  public final OnImageCapturedCallback callback;

  public ImageCaptureErrorTask(
      ImageCapture imageCapture,
      OnImageCapturedCallback callback) {
    this.imageCapture = imageCapture;
    this.callback = callback;
  }

  @Override
  public final void run() {
    OnImageCapturedCallback callback = this.callback;
    ImageCapture imageCapture = this.imageCapture;
    // A null imageCapture throws NullPointerException here, so the callback gets no error in that
    // case.
    Objects.requireNonNull(imageCapture);
    callback.onError(new ImageCaptureException(
        4,
        "Not bound to a valid Camera [" + imageCapture + "]",
        null));
  }
}
