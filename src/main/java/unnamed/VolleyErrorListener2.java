/*
 * Volley error listener that reports each error to a ResultCallback5 by calling onFail(null), so
 * the VolleyError itself is not passed on, and measures how long that call takes.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorListener2 implements Response.ErrorListener {
    public final ResultCallback5 callback;

    public VolleyErrorListener2(ResultCallback5 resultCallback5) {
        this.callback = resultCallback5;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ResultCallback5 resultCallback5 = this.callback;
        long start = System.currentTimeMillis();
        resultCallback5.onFail(null);
        // This is the wall-clock difference in milliseconds, so a system clock change during
        // onFail can distort it.
        long l = System.currentTimeMillis() - start;
        // Logs the callback's duration when it exceeds the threshold
        if (l > 1793199080028L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
    }
}
