// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.presenter.base.LivePresenterState: what the live presenters share: the stream and the video listeners.
package com.kwad.components.core.innerEc.live.presenter.base;

import com.kwad.components.core.innerEc.live.model.LiveVideoModel;
import com.kwad.components.core.innerEc.live.video.listener.LiveVideoListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LivePresenterState {
    public LiveVideoModel videoModel = new LiveVideoModel();
    public final Listeners videoListeners = new Listeners();

    public static class Listeners {
        private final List<LiveVideoListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(LiveVideoListener listener) {
            listeners.add(listener);
        }

        public void removeListener(LiveVideoListener listener) {
            listeners.remove(listener);
        }
    }
}
