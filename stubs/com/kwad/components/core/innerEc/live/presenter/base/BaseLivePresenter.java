// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.presenter.base.BaseLivePresenter: a presenter of the live page, with the shared state.
package com.kwad.components.core.innerEc.live.presenter.base;

import com.kwad.sdk.mvp.BasePresenter;

public class BaseLivePresenter extends BasePresenter {
    public LivePresenterState state = new LivePresenterState();
}
