/*
 * Consumer that signals active playback: each item it accepts is cast to VideoPlayListener and
 * gets onMediaPlaying, so an item that is not a listener throws ClassCastException.
 */
package com.kwad.components.core.player;

import com.kwad.components.core.video.VideoPlayListener;
import com.kwad.sdk.function.Consumer2;

public final class PlayingCallback implements Consumer2 {

    public final MediaPlayerCore player;

    public PlayingCallback(MediaPlayerCore host) {
        player = host;
    }

    private static void notifyPlaying(VideoPlayListener listener) {
        listener.onMediaPlaying();
    }

    @Override
    public final void accept(Object obj) {
        notifyPlaying((VideoPlayListener) obj);
    }
}
