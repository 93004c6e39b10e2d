/*
 * Runs a Volley listener with a JSON response that was stored earlier, so the callback can be
 * posted to another thread. The call is timed and reported only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public final class DeliveryRunnable implements Runnable {
    public final Response.Listener listener;
    public final JSONObject response;

    public DeliveryRunnable(Response.Listener listener, JSONObject jsonData) {
        this.listener = listener;
        this.response = jsonData;
    }

    @Override
    public final void run() {
        long t = System.currentTimeMillis();
        listener.onResponse(response);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1793199086742L) PerfLogger.reportElapsed(elapsed, "", System.out);
    }
}
