// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.offline.api.core.video.IKsMediaPlayerView: the offline API's video view click listener.
package com.kwad.components.offline.api.core.video;

public interface IKsMediaPlayerView {
    interface VideoViewClickListener {
        void onClickRootView();

        void onClickVideoView();
    }
}
