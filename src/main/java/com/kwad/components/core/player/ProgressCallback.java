/*
 * Consumer that reports one progress position to each video play listener it accepts, together
 * with the player that MediaPlayerCore.getPlayer returns for the host's player core.
 */
package com.kwad.components.core.player;

import com.kwad.components.core.video.VideoPlayListener;
import com.kwad.sdk.function.Consumer2;

public final class ProgressCallback implements Consumer2 {

    public final PlayProgressHost owner;
    /**
     * Captured at construction, so every listener given this instance receives the same position.
     */
    public final long position;

    public ProgressCallback(PlayProgressHost host, long currentPosition) {
        owner = host;
        position = currentPosition;
    }

    private void notifyProgress(VideoPlayListener listener) {
        listener.onMediaPlayProgress(MediaPlayerCore.getPlayer(owner.player), position);
    }

    @Override
    public final void accept(Object obj) {
        notifyProgress((VideoPlayListener) obj);
    }
}
