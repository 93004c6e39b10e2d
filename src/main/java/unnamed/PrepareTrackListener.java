/*
 * Volley success listener for a Pangle bid tracking request. It holds the loader that sent it.
 */
package unnamed;

import com.android.volley.Response;

/** The ad server took a tracking request of a Pangle bid. */
public final class PrepareTrackListener implements Response.Listener {

    public final TTAdExpressLoader owner;

    public PrepareTrackListener(TTAdExpressLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
