/*
 * Volley error listener that times its own handling and prints the elapsed milliseconds past a
 * fixed threshold; the error is not read.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SlowErrorReporter implements Response.ErrorListener {
    public SlowErrorReporter(RequestClient client) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long startTime = System.currentTimeMillis();
        // The two timestamps are taken back to back, so this measures only the gap between those
        // calls.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080450L) {
            PerfLogger.printElapsed(elapsedTime, "ms)", System.out);
        }
    }
}
