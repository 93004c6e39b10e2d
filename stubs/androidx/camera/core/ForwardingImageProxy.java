// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core;

public abstract class ForwardingImageProxy implements ImageProxy {
    public interface OnImageCloseListener {
        void onImageClose(ImageProxy image);
    }
}
