/*
 * Volley error listener for a Pangle bid tracking request. It holds the loader that sent the
 * request.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A tracking request of a Pangle bid did not reach the ad server. */
public final class PrepareTrackErrorListener implements Response.ErrorListener {

    /**
     * The loader whose request this listener answers.
     */
    public final TTAdExpressLoader owner;

    public PrepareTrackErrorListener(TTAdExpressLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
