/*
 * Handles a failed Volley request without reading the error. It runs a decode call, measures the
 * elapsed time since entry, and reports that time through PerfLogger only if it passes the
 * threshold; the stored loader is never read here.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLoggingListener implements Response.ErrorListener {
    public final TTAdExpressLoader listener;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long methodTime = PerfLogger.elapsedSince(new byte[]{}, new byte[]{}, startTime);
        // Reports the call only when it ran longer than the threshold
        if (methodTime > 1793199074589L) {
            PerfLogger.report(methodTime, "", System.out);
        }
    }

    public ErrorLoggingListener(TTAdExpressLoader id) {
        this.listener = id;
    }
}
