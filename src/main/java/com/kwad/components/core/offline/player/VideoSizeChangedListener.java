/*
 * Bridges the SDK VideoPlayer size-change callback to the offline API listener, adding the
 * IMediaPlayer fixed at construction as the first argument.
 */
package com.kwad.components.core.offline.player;

import com.kwad.components.offline.api.core.video.IMediaPlayer;
import com.kwad.sdk.core.video.player.VideoPlayer;

public final class VideoSizeChangedListener implements VideoPlayer.OnVideoSizeChangedListener {
    public final IMediaPlayer player;
    public final IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;

    public VideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener, IMediaPlayer iMediaPlayer) {
        this.videoSizeChangedListener = onVideoSizeChangedListener;
        this.player = iMediaPlayer;
    }

    @Override // com.kwad.sdk.core.video.player.VideoPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(int i, int i2) {
        // Both ints are passed through unchanged and in the order they were received.
        this.videoSizeChangedListener.onVideoSizeChanged(this.player, i, i2);
    }
}
