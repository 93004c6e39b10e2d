/*
 * Chat callback for the comment panel: it forwards server errors to the error handler of the
 * panel's presenter and reports whether the panel's host fragment is still added.
 */
package com.kwad.components.core.innerEc.live.comment;

import com.kwad.components.core.innerEc.live.connection.ChatCallback;
import com.kwad.components.offline.api.core.adInnerEc.longconnection.ServerException;

public final class AnchorCallback implements ChatCallback {

    public final CommentPanel anchor;

    /**
     * Keeps the panel that both methods use on every call to look up its presenter and its host.
     */
    public AnchorCallback(CommentPanel panel) {
        anchor = panel;
    }

    @Override
    public final void onError(ServerException exception) {
        CommentPanel.getPresenter(anchor).errorHandler.handleError(exception);
    }

    @Override
    public final boolean isFragmentAdded() {
        return CommentPanel.getHost(anchor).fragment.isAdded();
    }
}
