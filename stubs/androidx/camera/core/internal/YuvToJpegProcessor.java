// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.core.internal;

public class YuvToJpegProcessor {
    private int quality = 100;
    private int rotationDegrees;

    public void setJpegQuality(int quality) {
        this.quality = quality;
    }

    public void setRotationDegrees(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
    }
}
