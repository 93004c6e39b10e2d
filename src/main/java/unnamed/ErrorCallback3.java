/*
 * Passes a Volley request error on to ResultCallback5 by handing the error's message to onFail.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorCallback3 implements Response.ErrorListener {
    public final ResultCallback5 callback;

    public ErrorCallback3(ResultCallback5 callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ResultCallback5 resultCallback5 = this.callback;
        long t0 = System.currentTimeMillis();
        // Only the message string goes on, so the error's type and any response are not passed.
        // Throwable.getMessage can return null, and onFail then receives null.
        resultCallback5.onFail(volleyError.getMessage());
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1793199078807L) {
            PerfLogger.logIfSlow(elapsed, "", System.out);
        }
    }
}
