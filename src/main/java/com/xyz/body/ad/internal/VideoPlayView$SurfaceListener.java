/*
 * Links a texture view's surface to the view's media player. When the surface becomes available,
 * it is wrapped in a Surface and passed to the player. When the surface is destroyed, the texture
 * view is made fully transparent. Size changes and frame updates are ignored.
 */
package com.xyz.body.ad.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoPlayView$SurfaceListener implements TextureView.SurfaceTextureListener {
    public final VideoPlayView view;

    public VideoPlayView$SurfaceListener(VideoPlayView videoPlayView) {
        this.view = videoPlayView;
    }

    @Override
    public void onSurfaceTextureAvailable(
            @NonNull
            SurfaceTexture surfaceTexture, int width, int height) {
        // A failure here is printed and swallowed, so the player is left without an output
        // surface.
        try {
            ((IMediaPlayer) view.mediaPlayer).setSurface(new Surface(surfaceTexture));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(
            @NonNull
            SurfaceTexture surfaceTexture, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(
            @NonNull
            SurfaceTexture surfaceTexture) {
        ((TextureView) view.textureView).setAlpha(0.0f);
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(
            @NonNull
            SurfaceTexture surfaceTexture) {

    }
}
