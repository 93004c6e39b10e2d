/*
 * Tachikoma JS handler that only supplies its pendant-signal registration key; it inherits all
 * other behavior.
 */
package com.kwad.components.core.innerEc.live.merchant;

import com.kwad.components.core.webview.tachikoma.handler.TkJsHandler;

public final class PendantSignalAction extends TkJsHandler {

    public final String getKey() {
        return "registerPendantSignalData";
    }
}
