/*
 * Links a step's dialog answer to the rest of the chain and reports the chain's final outcome to
 * the handler's callback.
 */
package com.lorradex.action;

import com.lorradex.callback.chain.ChainCallback;
import com.lorradex.chain.ChainNode;
import java.util.Map;

/** The answer of a step's dialog: an accepted request goes on to the next step. */
public final class ChainHandler$1 implements ChainCallback {
    public final ChainHandler handler;
    public final Map<String, Object> params;

    public ChainHandler$1(ChainHandler handler, Map<String, Object> params) {
        this.handler = handler;
        this.params = params;
    }

    @Override
    public void onResult(boolean accepted) {
        // Refused gives false and the next step never runs. Accepted with no next step gives true.
        // Accepted with a next step gives whatever that step returns, e.g. false if it did not
        // take the request.
        boolean handled = accepted;
        ChainNode next = ChainHandler.getNext(handler);
        if (accepted && next != null) {
            handled = next.handle(params);
        }
        ChainCallback callback = ChainHandler.getCallback(handler);
        // Without a callback the outcome is dropped, though the next step has already run.
        if (callback != null) {
            callback.onResult(handled);
        }
    }
}
