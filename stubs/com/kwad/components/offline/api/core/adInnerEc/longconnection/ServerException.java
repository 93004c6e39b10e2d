// Stand-in for the Kuaishou ad SDK's internal com.kwad.components.offline.api.core.adInnerEc.longconnection.ServerException: an error of the live chat connection.
package com.kwad.components.offline.api.core.adInnerEc.longconnection;

public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
