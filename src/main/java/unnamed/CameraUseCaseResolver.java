/*
 * Bridges a camera call into a future via CallbackToFutureAdapter: attaching hands the stored use
 * case id and the future's completer to a method on the camera.
 */
package unnamed;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraUseCaseResolver implements CallbackToFutureAdapter.Resolver {

    public final Camera2CameraImpl camera;
    public final String useCaseId;

    public CameraUseCaseResolver(Camera2CameraImpl camera, String useCaseId) {
        this.camera = camera;
        this.useCaseId = useCaseId;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        camera.筬薟廋鉐仭偛擳薜鷲逇(useCaseId, completer);
        // The returned string is only the future's debug label, not its result.
        return "isUseCaseAttached";
    }
}
