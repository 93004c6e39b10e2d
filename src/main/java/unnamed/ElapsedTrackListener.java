/*
 * Volley success callback paired with ElapsedTrackErrorListener. The response object is not
 * inspected, and the owner loader is only stored.
 */
package unnamed;

import com.android.volley.Response;

/** The ad server took a tracking request of a Pangle bid. */
public final class ElapsedTrackListener implements Response.Listener {

    public final TTAdExpressLoader owner;

    public ElapsedTrackListener(TTAdExpressLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
