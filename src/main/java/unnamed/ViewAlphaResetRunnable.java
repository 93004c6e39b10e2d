/*
 * Runnable that makes the player view's texture view fully opaque again by setting its alpha to 1.
 * textureView is cast to TextureView, so it must hold one when run executes.
 */
package unnamed;

import android.view.TextureView;

import com.xyz.body.ad.internal.VideoPlayView;

// 用于在VideoPlayView中重置TextureView的透明度
public final class ViewAlphaResetRunnable implements Runnable {

    public final VideoPlayView view;  // 存储VideoPlayView引用，用于操作视频视图

    public ViewAlphaResetRunnable(VideoPlayView view) {
        this.view = view;  // 通过构造函数传入VideoPlayView实例
    }

    @Override
    public final void run() {
        // 将VideoPlayView中TextureView的透明度设置为1.0f，即完全不透明
        ((TextureView) view.textureView).setAlpha(1.0f);
    }
}
