/*
 * Volley error listener that runs when a request fails. It finds the loader behind the stored
 * RequestContext and posts the stored JSON payload to that loader's StatSyncTask handler as a
 * retry message. sendMessage only queues the message, so the handler processes it later on its
 * looper's thread rather than inside this callback. Nested timers wrap the whole callback, the
 * work after the loader lookup, and the message send.
 */
package unnamed;

import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

import org.json.JSONObject;

public class VolleyErrorHandler2 implements Response.ErrorListener {
    public final RequestContext callback;
    public final JSONObject json;

    public VolleyErrorHandler2(RequestContext callback, JSONObject json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        long methodStart = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        volleyError.getMessage();
        AdLoader3 loader = RequestContext.getLoader(callback);
        // These null checks throw NullPointerException before any message is sent if the loader or
        // its sync task is missing.
        Objects.requireNonNull(loader);
        long methodStart1 = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadHelper.placeholder();
        StatSyncTask m = loader.statSyncTask;
        Objects.requireNonNull(m);
        long methodStart2 = System.currentTimeMillis();
        // Hand the request payload over to the loader's handler
        Message message = m.handler.obtainMessage(StatSyncTask.MSG_RETRY, json);
        m.handler.sendMessage(message);
        long methodDuration2 = System.currentTimeMillis() - methodStart2;
        if (methodDuration2 > 1793199077739L) {
            PerfLogger.log(methodDuration2, "", System.out);
        }
        long methodDuration1 = System.currentTimeMillis() - methodStart1;
        if (methodDuration1 > 1793199077739L) {
            PerfLogger.log(methodDuration1, "", System.out);
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1793199077741L) {
            PerfLogger.log(methodDuration, "", System.out);
        }
    }
}
