/*
 * A Function that is applied to a ProcessCameraProvider. It stores the provider in the
 * controller's mCameraProvider field, then calls startCameraAndTrackStates on the controller, and
 * returns null.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.CameraController;

public final class CameraProviderCallback implements Function {
	public final CameraController controller;

	@Override
	public final Object apply(Object o) {
		CameraController ____this = this.controller;
		ProcessCameraProvider provider = (ProcessCameraProvider) o;

		// The provider is stored first so that startCameraAndTrackStates can use it.
		____this.mCameraProvider = provider;
		____this.startCameraAndTrackStates();
		return null;
	}

	public CameraProviderCallback(CameraController controller) {
		this.controller = controller;
	}
}
