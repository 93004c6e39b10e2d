/*
 * Consumer that signals paused playback: each item it accepts is cast to VideoPlayListener and
 * gets onMediaPlayPaused, so an item that is not a listener throws ClassCastException.
 */
package com.kwad.components.core.player;

import com.kwad.components.core.video.VideoPlayListener;
import com.kwad.sdk.function.Consumer2;

public final class PausedCallback implements Consumer2 {

    public final MediaPlayerCore player;

    public PausedCallback(MediaPlayerCore host) {
        player = host;
    }

    private static void notifyPaused(VideoPlayListener listener) {
        listener.onMediaPlayPaused();
    }

    @Override
    public final void accept(Object obj) {
        notifyPaused((VideoPlayListener) obj);
    }
}
