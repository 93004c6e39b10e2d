// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.model.LiveListener: told when the live stream starts.
package com.kwad.components.core.innerEc.live.model;

public interface LiveListener {
    void onLiveStart();
}
