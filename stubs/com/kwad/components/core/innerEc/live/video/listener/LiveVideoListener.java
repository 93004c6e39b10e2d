// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.video.listener.LiveVideoListener: told when the live video plays.
package com.kwad.components.core.innerEc.live.video.listener;

public interface LiveVideoListener {
    void onVideoPlaying();
}
