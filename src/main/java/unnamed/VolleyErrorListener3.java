/*
 * A Volley error listener tied to an interstitial ad. It requires a non-null owner, runs a decode
 * step and measures elapsed time, and never reads the VolleyError itself.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

public final class VolleyErrorListener3 implements Response.ErrorListener {

    public final AbstractInterstitialAd owner;

    public VolleyErrorListener3(AbstractInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        AbstractInterstitialAd owner = this.owner;
        Objects.requireNonNull(owner);
        long requestStartTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[] { }, new byte[] { });
        // The value that elapsedSince returns replaces the start time and is the one compared
        // against the fixed threshold below.
        requestStartTime = TimingLogger.elapsedSince(new byte[] { }, new byte[] { }, requestStartTime);
        if(requestStartTime > 1793199078814L)
            TimingLogger.dump(requestStartTime, "", System.out);
    }
}
