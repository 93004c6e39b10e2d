/*
 * Bridges the SDK VideoPlayer buffering callback, which carries only an int, to the offline API
 * listener, which also expects the player. The IMediaPlayer fixed at construction is passed along
 * with every update.
 */
package com.kwad.components.core.offline.player;

import com.kwad.components.offline.api.core.video.IMediaPlayer;
import com.kwad.sdk.core.video.player.VideoPlayer;

public final class BufferingUpdateListener implements VideoPlayer.OnBufferingUpdateListener {
    public final IMediaPlayer.OnBufferingUpdateListener bufferingUpdateListener;
    public final IMediaPlayer player;

    public BufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener, IMediaPlayer iMediaPlayer) {
        this.bufferingUpdateListener = onBufferingUpdateListener;
        this.player = iMediaPlayer;
    }

    @Override // com.kwad.sdk.core.video.player.VideoPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(int i) {
        // The int value is forwarded unchanged.
        this.bufferingUpdateListener.onBufferingUpdate(this.player, i);
    }
}
