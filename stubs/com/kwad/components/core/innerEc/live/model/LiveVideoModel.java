// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.model.LiveVideoModel: the live stream and its listeners.
package com.kwad.components.core.innerEc.live.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveVideoModel {
    private final List<LiveListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(LiveListener listener) {
        listeners.add(listener);
    }

    public void removeListener(LiveListener listener) {
        listeners.remove(listener);
    }
}
