// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.video.VideoPlayListener: the listener of the SDK player.
package com.kwad.components.core.video;

public interface VideoPlayListener {
    void onMediaPlaying();

    void onMediaPlayPaused();

    void onMediaPlayProgress(long duration, long position);
}
