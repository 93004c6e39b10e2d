/*
 * Live comment presenter that, on bind, takes the video model from the shared presenter state,
 * registers a video listener on the state and a live listener on the model, and removes both again
 * on unbind. Static helpers let outside code read the presenter's context and set its player-ready
 * and panel-shown flags, which this class only writes.
 */
package com.kwad.components.core.innerEc.live.comment;

import android.content.Context;

import com.kwad.components.core.innerEc.live.presenter.base.BaseLivePresenter;
import com.kwad.components.core.innerEc.live.presenter.base.LivePresenterState;
import com.kwad.components.core.innerEc.live.model.LiveListener;
import com.kwad.components.core.innerEc.live.model.LiveVideoModel;
import com.kwad.components.core.innerEc.live.video.listener.LiveVideoListener;

public final class LiveCommentPresenter extends BaseLivePresenter {

    /**
     * Both listeners are created once per presenter, so the same instances added in onBind are the
     * ones removed in onUnbind.
     */
    private final LiveVideoListener videoListener = new LiveCommentPresenter$1(this);
    private final LiveListener liveListener = new LiveCommentPresenter$2(this);
    private LiveVideoModel videoModel;
    private boolean playerReady;
    private boolean panelShown;

    public static Context getPresenterContext(LiveCommentPresenter presenter) {
        return presenter.getContext();
    }

    // Always marks the panel as shown, whatever value is passed.
    public static boolean markPanelShown(LiveCommentPresenter presenter, boolean shown) {
        presenter.panelShown = true;
        return true;
    }

    @Override
    public final void onBind() {
        super.onBind();
        LivePresenterState state = super.state;
        videoModel = state.videoModel;
        state.videoListeners.addListener(videoListener);
        videoModel.addListener(liveListener);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    @Override
    public final void onUnbind() {
        // Must run after onBind, because videoModel is only assigned there and would be null
        // otherwise; listeners are removed in the reverse order of registration.
        super.onUnbind();
        videoModel.removeListener(liveListener);
        super.state.videoListeners.removeListener(videoListener);
    }

    // Always marks the player as ready, whatever value is passed.
    public static boolean markPlayerReady(LiveCommentPresenter presenter, boolean ready) {
        presenter.playerReady = true;
        return true;
    }
}
