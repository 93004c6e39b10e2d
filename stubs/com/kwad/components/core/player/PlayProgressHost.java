// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.player.PlayProgressHost: the progress tick of the image player.
package com.kwad.components.core.player;

public class PlayProgressHost {
    public final MediaPlayerCore player;

    public PlayProgressHost(MediaPlayerCore player) {
        this.player = player;
    }
}
