// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.offline.api.core.video.IMediaPlayer: the player that the offline API hands out, and its listeners.
package com.kwad.components.offline.api.core.video;

public interface IMediaPlayer {
    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer player, int percent);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer player, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer player, int width, int height);
    }
}
