/*
 * Runnable that serves one call from the web bridge. It reads a field from the JSON params and
 * decodes it with SpanUtils2.decode into a method string. It then passes that string, with the
 * interface's context, to the RequestDispatcher obtained from ServiceLocator, wrapping the
 * CompletionHandler in a WebCallbackWrapper. If reading or decoding throws, it completes the
 * handler at once with a two-field JSON object and skips dispatch. Elapsed time is printed only
 * past a fixed threshold.
 */
package unnamed;

import com.a1.p.x3.webbridge.LGSdkWebInterface;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public final class JsCallTask implements Runnable {
    public final LGSdkWebInterface webInterface;

    public final JSONObject params;

    public final CompletionHandler handler;

    public JsCallTask(LGSdkWebInterface webInterface, JSONObject params, CompletionHandler handler) {
        this.webInterface = webInterface;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public final void run() {
        String method;
        LGSdkWebInterface lGSdkWebInterface = this.webInterface;
        JSONObject msg = this.params;
        final CompletionHandler handler = this.handler;
        // Fails with NullPointerException for a missing interface before timing starts.
        Objects.requireNonNull(lGSdkWebInterface);
        long l = System.currentTimeMillis();
        try {
            // optString returns an empty string rather than null when the key is absent, so decode
            // still receives a string.
            method = SpanUtils2.decode(msg.optString(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{})));
            StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{});
        } catch (Exception exception) {
            exception.printStackTrace();
            JSONObject jSONObject = new JSONObject();
            try {
                // A JSONException from put is caught, so the handler below is still completed with
                // whatever fields were added.
                jSONObject.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), 0);
                jSONObject.put(StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}), StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}));
            } catch (JSONException e) {
                exception.printStackTrace();
            }
            // Completing here gives the JavaScript caller a reply even though no dispatch happens,
            // and the return that follows skips the dispatch path.
            handler.complete(jSONObject.toString());
            long l2 = System.currentTimeMillis();
            long subTime = l2 - l;
            if (subTime > 1793199080381L)
                TimingLogger.logTiming(subTime, "", System.out);
            return;
        }
        // The handler reaches the dispatcher only through WebCallbackWrapper, so this task itself
        // never completes it on the success path.
        ServiceLocator.ResourceDescriber(RequestDispatcher.class)
                .ResourceDescriber(lGSdkWebInterface.context, method, new WebCallbackWrapper(lGSdkWebInterface, handler));
        long ResourceDescriber = System.currentTimeMillis();
        long subTime = ResourceDescriber - l;
        if (subTime > 1793199080381L)
            TimingLogger.logTiming(subTime, "", System.out);
    }
}
