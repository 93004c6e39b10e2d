/*
 * Receives the end of a network request, either a response or an I/O failure, each with the call
 * it belongs to.
 */
package com.lorradex.callback;

import com.lorradex.call.NetCall;
import com.lorradex.response.NetResponse;
import java.io.IOException;

/** Told how a network request ended. */
public abstract class NetCallback {
    public abstract void onResponse(NetCall call, NetResponse response);

    public abstract void onFailure(NetCall call, IOException e);
}
