/*
 * Stacks a TextureView under a cover ImageView and drives one IjkMediaPlayer built in the
 * constructor. setVideoUrl resets the prepared flag and the shared completion flag, then prepares
 * asynchronously. The player's prepared, completion and error callbacks update those flags and
 * forward to the state listener. play, getDuration and setIsMute act on the same player, and the
 * first two are gated by prepared.
 */
package com.xyz.body.ad.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.PlaybackState;
import unnamed.ViewAlphaResetRunnable;

/**
 * The video of a house ad: a texture that the player draws into, a cover until the first frame, mute, and the
 * state of the playback told to a listener.
 */
public class VideoPlayView extends FrameLayout {

    /**
     * Held as Object and cast to IMediaPlayer at each use.
     */
    public final Object mediaPlayer;
    public final Object textureView;
    public final ImageView coverView;
    public VideoStateListener stateListener;
    public boolean paused;
    /**
     * A main-looper handler that runs the cover reset after preparation.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable loadCompleteListener;
    /**
     * False until the player reports prepared; play and getDuration check it.
     */
    private boolean prepared;

    public VideoPlayView(Context context, boolean looping) {
        super(context);
        TextureView texture = new TextureView(context);
        texture.setSurfaceTextureListener(new VideoPlayView$SurfaceListener(this));
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        this.textureView = texture;
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added after the texture, so the cover draws on top of the video.
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            // The cover reset goes through the main handler, while the listeners below are called
            // directly within the callback.
            handler.post(new ViewAlphaResetRunnable(this));
            if (stateListener != null) {
                stateListener.onPrepared((int) mp.getDuration());
            }
            if (loadCompleteListener != null) {
                loadCompleteListener.run();
            }
        });
        player.setOnCompletionListener(mp -> {
            // Sets the static flag that CloseButtonTask reads to keep the close button hidden.
            PlaybackState.setCompleted(true);
            if (stateListener != null) {
                stateListener.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (stateListener != null) {
                stateListener.onError(what, String.valueOf(extra));
            }
            // Returning true reports the error as handled by this listener.
            return true;
        });
        this.mediaPlayer = player;
    }

    public void setOnVideoStateListener(VideoStateListener listener) {
        this.stateListener = listener;
    }

    public void setLoadCompleteListener(Runnable listener) {
        this.loadCompleteListener = listener;
    }

    /** Starts loading the video; it plays once it is prepared. */
    public void setVideoUrl(String url) {
        this.prepared = false;
        // Clears the shared completion flag so a new video starts out as not finished.
        PlaybackState.setCompleted(false);
        IMediaPlayer player = (IMediaPlayer) mediaPlayer;
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            // Failures of setDataSource or prepareAsync reach the listener as code -1; a null
            // message becomes the text "null".
            if (stateListener != null) {
                stateListener.onError(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    public void play() {
        paused = false;
        IMediaPlayer player = (IMediaPlayer) mediaPlayer;
        // Before preparation, play only clears paused; a player that is already playing is not
        // restarted.
        if (prepared && !player.isPlaying()) {
            player.start();
            if (stateListener != null) {
                stateListener.onProgress((int) player.getCurrentPosition());
            }
        }
    }

    public long getDuration() {
        // Reports 0 until prepared; a ten-second clip gives 10000 only after onPrepared.
        return prepared ? ((IMediaPlayer) mediaPlayer).getDuration() : 0;
    }

    public void setIsMute(boolean mute) {
        // Mute sets both channels to 0; otherwise both get full volume 1.
        float volume = mute ? 0f : 1f;
        ((IMediaPlayer) mediaPlayer).setVolume(volume, volume);
    }

    public interface VideoStateListener {
        void onStateChanged(int state);

        void onPrepared(int duration);

        void onBuffering(int percent);

        void onProgress(int position);

        void onSeek(int position);

        void onCompletion();

        void onError(int code, String message);
    }
}
