/*
 * Volley error listener that passes the error's message to the callback's onFail, or null when the
 * error itself is null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A bid request that failed: its callback hears why. */
public final class ExposureErrorListener implements Response.ErrorListener {

    public final ResultCallback5 callback;

    public ExposureErrorListener(ResultCallback5 callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onFail(error != null ? error.getMessage() : null);
    }
}
