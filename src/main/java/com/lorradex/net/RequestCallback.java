/*
 * Receives the outcome of a network request and passes it to the dispatcher. It carries the whole
 * request context: the request, its JSON, start timestamp, int arrays, result callback, retry
 * count, flags and extra JSON objects. The follow-up tasks can read all of these through this
 * reference. Only a response gets recorded through Request.record before it is handed off; a
 * failure is handed off directly.
 */
package com.lorradex.net;

import com.lorradex.call.NetCall;
import com.lorradex.callback.NetCallback;
import com.lorradex.listener.ListResultCallback;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.response.NetResponse;
import com.lorradex.util.Dispatcher;

import java.io.IOException;

import org.json.JSONObject;

@ExtraMeta({0, 1, 257, 181})
public class RequestCallback extends NetCallback {
    public final Request request;
    public final JSONObject json;
    public final long timestamp;
    public final int[] values, others;
    public final ListResultCallback callback;
    public final int retryCount;
    public final boolean enabled, cached;
    public final JSONObject extra, fallback;

    public RequestCallback(Request request, JSONObject json, long timestamp, int[] values, int[] others, ListResultCallback callback, int retryCount, boolean enabled, JSONObject extra, boolean cached, JSONObject fallback) {
        this.request = request;
        this.json = json;
        this.timestamp = timestamp;
        this.values = values;
        this.others = others;
        this.callback = callback;
        this.retryCount = retryCount;
        this.enabled = enabled;
        this.extra = extra;
        this.cached = cached;
        this.fallback = fallback;
    }

    @Override
    public void onResponse(NetCall call, NetResponse response) {
        // Recording happens before the post, with the "net" tag and the original timestamp, so it
        // happens even if the posted task never runs.
        Request.record(request, json, "net", timestamp);
        // The response is handled in RequestResponseTask on the dispatcher, not on this callback's
        // thread.
        Dispatcher.post(new RequestResponseTask(this, response));
    }

    @Override
    public void onFailure(NetCall call, IOException e) {
        // Failures are not recorded; they go straight to RequestFailureTask with the exception.
        Dispatcher.post(new RequestFailureTask(this, e));
    }
}
