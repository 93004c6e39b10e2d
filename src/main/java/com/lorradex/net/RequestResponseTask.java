/*
 * Runnable that turns a network response into a list of strings for the owner's callback. It ends
 * in the same onResult call as RequestFailureTask, so listeners handle success and failure alike.
 */
package com.lorradex.net;

import com.lorradex.log.ErrorLogger;
import com.lorradex.response.NetResponse;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/** Hands a request's answer to its callback, on the main thread. */
public class RequestResponseTask implements Runnable {
    public final RequestCallback owner;
    public final NetResponse response;

    public RequestResponseTask(RequestCallback owner, NetResponse response) {
        this.owner = owner;
        this.response = response;
    }

    /** A successful answer is a JSON array of strings, handed to the callback; any other answer hands none. */
    @Override
    public void run() {
        List<String> list = new ArrayList<>();
        // A null or non-2xx response skips parsing, and the callback gets an empty list.
        if (response != null && response.isSuccessful()) {
            try {
                JSONArray array = new JSONArray(response.getBody());
                for (int i = 0; i < array.length(); i++) {
                    // optString renders non-string entries as text, so the array ["a", 1] yields
                    // "a" and "1".
                    list.add(array.optString(i));
                }
            } catch (JSONException e) {
                ErrorLogger.log(e);
            }
        }
        if (owner.callback != null) {
            owner.callback.onResult(list);
        }
    }
}
