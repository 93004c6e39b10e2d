/*
 * Adapts DetailVideoView click callbacks to the offline API's VideoViewClickListener. A click on
 * the root view and a click on the video area each go to the matching method of the wrapped
 * listener.
 */
package com.kwad.components.core.offline.player;

import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.offline.api.core.video.IKsMediaPlayerView;

public final class VideoClickListener implements DetailVideoView.ViewClickListener {
    public final IKsMediaPlayerView.VideoViewClickListener listener;
    public final OfflineVideoViewHandler owner;

    public VideoClickListener(OfflineVideoViewHandler offlineVideoViewHandler, IKsMediaPlayerView.VideoViewClickListener videoViewClickListener) {
        this.owner = offlineVideoViewHandler;
        this.listener = videoViewClickListener;
    }

    /**
     * The wrapped listener is called without a null check, so it must be non-null when clicks
     * arrive.
     */
    @Override // com.kwad.components.core.video.DetailVideoView.ViewClickListener
    public final void onClickRootView() {
        this.listener.onClickRootView();
    }

    @Override // com.kwad.components.core.video.DetailVideoView.ViewClickListener
    public final void onClickVideoView() {
        this.listener.onClickVideoView();
    }
}
