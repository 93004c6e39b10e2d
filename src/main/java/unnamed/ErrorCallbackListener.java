/*
 * Turns a Volley error callback into a ResultCallback5.onFail call carrying the error's message,
 * and times the call.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorCallbackListener implements Response.ErrorListener {

    public final ResultCallback5 callback;

    public ErrorCallbackListener(ResultCallback5 resultCallback5) {
        this.callback = resultCallback5;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        // The fallback is decoded on every call but reaches onFail only when Volley passes a null
        // error. A non-null error with a null message still sends null.
        String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        callback.onFail(volleyError != null ? volleyError.getMessage() : fallback);
        // reports the call when it took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199079267L) {
            ElapsedTimeReporter.report(elapsed, "", System.out);
        }
    }
}
