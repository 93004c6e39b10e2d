/*
 * Volley error listener that forwards the error to the request's own error listener. It does
 * nothing when no such listener is set.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Hands a failed request's error to the listener that its builder set. */
public class ErrorHandler implements Response.ErrorListener {
    public final ApiRequest<?> request;
    public final long startTime;
    public final String method;
    public final String traceInfo;

    public ErrorHandler(ApiRequest<?> request, long startTime, String method, String traceInfo) {
        this.request = request;
        this.startTime = startTime;
        this.method = method;
        this.traceInfo = traceInfo;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The field is read on each error, so a listener set after this handler was built is still
        // reached.
        if (request.errorListener != null) {
            request.errorListener.onErrorResponse(error);
        }
    }
}
