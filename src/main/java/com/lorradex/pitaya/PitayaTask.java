/*
 * As a named runnable, sends a bridge request with action 1002. The type string goes under key 23
 * and the serialized JSON params under key 24. The returned SparseArray is then handed to the
 * callback.
 */
package com.lorradex.pitaya;

import android.util.SparseArray;

import com.sdk.bridge.BridgeRequest;
import com.lorradex.log.ErrorLogger;
import com.lorradex.meta.ExtraMeta;
import com.lorradex.os.NamedRunnable;

import java.util.function.Function;

import org.json.JSONObject;

@ExtraMeta(value = {0, 1, 140, 32})
public class PitayaTask extends NamedRunnable {
    public final JSONObject params;
    public final String value;
    public final Function callback;
    public final PitayaClient outer;

    public PitayaTask(PitayaClient client, String tag, String type, JSONObject obj, Function callback) {
        super(tag);
        this.outer = client;
        this.params = obj;
        this.value = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Any exception is caught and logged, including one from params.toString() or from the
        // callback itself. The callback is therefore never told of a failure.
        try {
            SparseArray result = BridgeRequest.create().
                    setAction(1002).
                    setResultType(Void.class).
                    put(23, value).
                    put(24, params.toString()).
                    execute();
            callback.apply(result);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }
}
