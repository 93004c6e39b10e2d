// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.comment.LiveCommentPresenter$1: marks the player ready when the live video plays.
package com.kwad.components.core.innerEc.live.comment;

import com.kwad.components.core.innerEc.live.video.listener.LiveVideoListener;

public final class LiveCommentPresenter$1 implements LiveVideoListener {
    private final LiveCommentPresenter presenter;

    public LiveCommentPresenter$1(LiveCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVideoPlaying() {
        LiveCommentPresenter.markPlayerReady(presenter, true);
    }
}
