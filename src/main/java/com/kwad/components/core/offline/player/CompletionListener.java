/*
 * Bridges the SDK VideoPlayer completion callback, which has no arguments, to the offline API
 * listener by supplying the IMediaPlayer given at construction.
 */
package com.kwad.components.core.offline.player;

import com.kwad.components.offline.api.core.video.IMediaPlayer;
import com.kwad.sdk.core.video.player.VideoPlayer;

public final class CompletionListener implements VideoPlayer.OnCompletionListener {
    public final IMediaPlayer.OnCompletionListener completionListener;
    public final IMediaPlayer player;

    public CompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener, IMediaPlayer iMediaPlayer) {
        this.completionListener = onCompletionListener;
        this.player = iMediaPlayer;
    }

    @Override // com.kwad.sdk.core.video.player.VideoPlayer.OnCompletionListener
    public final void onCompletion() {
        // The listener is called without a null check, so it must be set when this adapter is
        // built.
        this.completionListener.onCompletion(this.player);
    }
}
