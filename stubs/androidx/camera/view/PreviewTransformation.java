// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.view;

import android.util.Size;

import androidx.camera.core.SurfaceRequest;

public final class PreviewTransformation {
    public SurfaceRequest.TransformationInfo mTransformationInfo;
    public Size mResolution;
    public boolean mIsFrontCamera;

    public void setTransformationInfo(SurfaceRequest.TransformationInfo info, Size resolution, boolean isFrontCamera) {
        mTransformationInfo = info;
        mResolution = resolution;
        mIsFrontCamera = isFrontCamera;
    }
}
