/*
 * Volley error callback that passes each error on to the errorListener held by its
 * RequestBuilder2. A null request throws NullPointerException at once. When ActionTimer.getFlag()
 * is true, extra diagnostic steps run before the error is passed on. If the request has no
 * listener, the error goes no further.
 */
package unnamed;

import android.os.SystemClock;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class RequestErrorListener implements Response.ErrorListener {

    public final RequestBuilder2 request;
    public final long startTime;
    public final String tag;

    public RequestErrorListener(RequestBuilder2 request, long startTime, String tag) {
        this.request = request;
        this.startTime = startTime;
        this.tag = tag;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        RequestBuilder2 requestBuilder2 = this.request;
        // This check runs before timing starts, so a null request fails outside the try/finally
        // and nothing is logged.
        Objects.requireNonNull(requestBuilder2);
        long now = System.currentTimeMillis();
        try {
            if (ActionTimer.getFlag()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                SystemClock.elapsedRealtime();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // Volley may deliver a null error, so it is checked here, but it still reaches the
                // downstream listener unchanged.
                if (volleyError != null) {
                    volleyError.getMessage();
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // The listener is read when the error arrives, not at construction, so a listener
            // assigned to the request later is still used.
            Response.ErrorListener errorListener = requestBuilder2.errorListener;
            if (errorListener != null) {
                errorListener.onErrorResponse(volleyError);
            }
        } finally {
            long d_now = System.currentTimeMillis() - now;
            if (d_now > 1793199086744L)
                PerfLogger.log(d_now, "", System.out);

        }
    }

}
