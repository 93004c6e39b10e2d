// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.comment.LiveCommentPresenter$2: marks the comment panel shown when the live stream starts.
package com.kwad.components.core.innerEc.live.comment;

import com.kwad.components.core.innerEc.live.model.LiveListener;

public final class LiveCommentPresenter$2 implements LiveListener {
    private final LiveCommentPresenter presenter;

    public LiveCommentPresenter$2(LiveCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLiveStart() {
        LiveCommentPresenter.markPanelShown(presenter, true);
    }
}
