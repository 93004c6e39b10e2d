/*
 * Carries a camera device and a state-callback wrapper so that, when an executor runs it, the
 * wrapper's inner callback is told that this device opened.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraDeviceCompat;

public final class CameraOpenRunnable implements Runnable {

  public final CameraDeviceCompat.StateCallbackExecutorWrapper callbackWrapper;
  public final CameraDevice cameraDevice;

  @Override
  public final void run() {
    callbackWrapper.mWrappedCallback.onOpened(cameraDevice);
  }

  public CameraOpenRunnable(CameraDeviceCompat.StateCallbackExecutorWrapper wrapper, CameraDevice cameraDevice) {
    this.callbackWrapper = wrapper;
    this.cameraDevice = cameraDevice;
  }
}
