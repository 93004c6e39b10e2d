// Stand-in for CameraX (not served; a device): the members, package-private fields and obfuscated
// names that the app's copies of CameraX lambdas (unnamed/) use, public here because they are read
// from another package. No camera is driven.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

/** The camera's preview on screen: a plain view here, as no camera draws into it. */
public class PreviewView extends FrameLayout {
    public final PreviewTransformation mPreviewTransform = new PreviewTransformation();
    public PreviewViewImplementation mImplementation;
    public boolean mUseDisplayRotation = true;
    public final Preview.SurfaceProvider mSurfaceProvider = request -> { };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return mSurfaceProvider;
    }

    public void updateDisplayRotationIfNeeded() {
    }

    public void redrawPreview() {
        invalidate();
    }
}
