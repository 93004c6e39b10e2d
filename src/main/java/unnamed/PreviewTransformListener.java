/*
 * Reacts to CameraX transformation-info updates for one surface request. It decides whether the
 * camera counts as front-facing and pushes the new info, the request's resolution and that flag
 * into the owning PreviewView's PreviewTransform. It then chooses whether display rotation is
 * used, refreshes the rotation and redraws. The owning PreviewView is reached through the
 * provider's this$0 reference, so all state changes land on that view.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$1;
import androidx.camera.view.PreviewViewImplementation;
import androidx.camera.view.SurfaceViewImplementation;

import java.util.Objects;

// 这是一个监听器类，用于响应 SurfaceRequest 的变换信息更新。
// 它通过获取相机的信息，结合 SurfaceRequest 的变换信息，来更新 PreviewView 的显示。
public final class PreviewTransformListener implements SurfaceRequest.TransformationInfoListener {
    public final PreviewView$1 provider; // PreviewView 的 SurfaceProvider 匿名内部类实例
    public final CameraInternal camera; // CameraInternal 实例，用于获取相机的信息
    public final SurfaceRequest request; // SurfaceRequest 实例，用于获取分辨率

    /**
     * 构造函数，初始化 PreviewTransformListener 实例。
     *
     * @param provider PreviewView 的 SurfaceProvider 实例
     * @param camera CameraInternal 实例，用于获取相机的信息
     * @param request SurfaceRequest 实例，用于获取分辨率
     */
    public PreviewTransformListener(PreviewView$1 provider, CameraInternal camera, SurfaceRequest request) {
        this.provider = provider;
        this.camera = camera;
        this.request = request;
    }

    @Override
    public final void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {

        // 获取当前的 SurfaceProvider 实例
        PreviewView$1 surfaceProviderInstance = provider;
        // 获取当前的 CameraInternal 实例
        CameraInternal cameraInstance = camera;
        // 获取当前的 SurfaceRequest 实例
        SurfaceRequest requestInstance = request;

        // Fails fast with NullPointerException if the provider is null, before any logging or view
        // updates happen.
        Objects.requireNonNull(surfaceProviderInstance);

        // 记录日志，输出变换信息
        Logger.d("PreviewView", "Preview transformation info updated. " + transformationInfo);

        // 镜头朝向为 0（前置）或未知时按前置处理
        Integer lensFacing = cameraInstance.getCameraInfoInternal().getLensFacing();
        boolean shouldDisableMirror = false;
        // A null lens facing, as from an external camera, is treated like facing value 0, and both
        // set the flag to true; any other value leaves it false.
        if (lensFacing == null) {
            Logger.w("PreviewView", "The lens facing is null, probably an external.");
            shouldDisableMirror = true;
        } else if (lensFacing.intValue() == 0) {
            shouldDisableMirror = true;
        }

        // 更新 PreviewTransform 的变换信息
        surfaceProviderInstance.this$0.mPreviewTransform.setTransformationInfo(
                transformationInfo,
                requestInstance.getResolution(),
                shouldDisableMirror
        );

        // 根据变换信息中的目标旋转角度来更新 PreviewView 的旋转策略
        if (transformationInfo.getTargetRotation() != -1) {
            PreviewView previewView = surfaceProviderInstance.this$0;
            PreviewViewImplementation implementation = previewView.mImplementation;
            // Display rotation is turned on only when a target rotation is set and the view uses a
            // SurfaceViewImplementation. A null or any other implementation turns it off, and a
            // target rotation of -1 always turns it on.
            if (implementation == null || !(implementation instanceof SurfaceViewImplementation)) {
                previewView.mUseDisplayRotation = false;
            } else {
                surfaceProviderInstance.this$0.mUseDisplayRotation = true;
            }
        } else {
            surfaceProviderInstance.this$0.mUseDisplayRotation = true;
        }

        // 更新显示旋转角度，并重新绘制预览内容
        surfaceProviderInstance.this$0.updateDisplayRotationIfNeeded();
        // Redraws only after the rotation mode and the display rotation have been updated above.
        surfaceProviderInstance.this$0.redrawPreview();
    }
}
