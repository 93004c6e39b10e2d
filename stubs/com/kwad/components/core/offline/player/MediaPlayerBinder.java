// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.offline.player.MediaPlayerBinder: turns an offline API listener into a player listener (the same one each time).
package com.kwad.components.core.offline.player;

import com.kwad.components.core.video.VideoPlayListener;
import com.kwad.components.offline.api.core.video.listener.OfflineMediaPlayStateListener;
import java.util.Map;
import java.util.WeakHashMap;

public final class MediaPlayerBinder implements VideoPlayListener {
    private static final Map<OfflineMediaPlayStateListener, MediaPlayerBinder> BOUND = new WeakHashMap<>();
    private final OfflineMediaPlayStateListener listener;

    private MediaPlayerBinder(OfflineMediaPlayStateListener listener) {
        this.listener = listener;
    }

    public static synchronized VideoPlayListener wrap(OfflineMediaPlayStateListener listener) {
        MediaPlayerBinder binder = BOUND.get(listener);
        if (binder == null) {
            binder = new MediaPlayerBinder(listener);
            BOUND.put(listener, binder);
        }
        return binder;
    }

    @Override
    public void onMediaPlaying() {
        listener.onMediaPlaying();
    }

    @Override
    public void onMediaPlayPaused() {
        listener.onMediaPlayPaused();
    }

    @Override
    public void onMediaPlayProgress(long duration, long position) {
        listener.onMediaPlayProgress(duration, position);
    }
}
