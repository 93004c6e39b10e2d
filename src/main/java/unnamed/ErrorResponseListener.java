/*
 * Adapts a Volley error callback to a ResultCallback5, passing only the error's message to onFail
 * and timing that call.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final ResultCallback5 callback;

    public ErrorResponseListener(ResultCallback5 callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ResultCallback5 callback = this.callback;
        long methodStartTime = System.currentTimeMillis();
        // Throwable.getMessage() can return null, so onFail may receive null when the VolleyError
        // carries no message.
        callback.onFail(error.getMessage());
        long methodEndTime = System.currentTimeMillis();
        long methodTime = methodEndTime - methodStartTime;
        if (methodTime > 1793199080026L) {
            PerfLogger.logElapsed(methodTime, "", System.out);
        }
    }
}
