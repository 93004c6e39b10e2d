// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.offline.api.core.video.listener.OfflineMediaPlayStateListener: the offline API's player state listener.
package com.kwad.components.offline.api.core.video.listener;

public interface OfflineMediaPlayStateListener {
    void onMediaPlaying();

    void onMediaPlayPaused();

    void onMediaPlayProgress(long duration, long position);
}
