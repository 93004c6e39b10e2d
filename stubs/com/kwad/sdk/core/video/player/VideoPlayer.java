// Stand-in for the Kuaishou ad SDK's internal com.kwad.sdk.core.video.player.VideoPlayer: the player, its sound switch and its event listeners.
package com.kwad.sdk.core.video.player;

public class VideoPlayer {
    private boolean audioEnabled = true;

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }
}
