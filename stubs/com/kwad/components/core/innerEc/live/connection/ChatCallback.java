// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.core.innerEc.live.connection.ChatCallback: the callback of the live chat connection.
package com.kwad.components.core.innerEc.live.connection;

import com.kwad.components.offline.api.core.adInnerEc.longconnection.ServerException;

public interface ChatCallback {
    void onError(ServerException exception);

    boolean isFragmentAdded();
}
