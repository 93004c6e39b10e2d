/*
 * Handles a response for an AbstractInterstitialAd. It casts the response to String and requires
 * the ad to be non-null, so a non-String response or a null ad throws before timing begins.
 * Otherwise it calls StringDecoder.decode, discards the result, and reports the
 * TimingLog.elapsedSince value only past a threshold.
 */
package unnamed;

import com.android.volley.Response;

import java.util.Objects;

public final class ResponseListener3 implements Response.Listener {
    public final AbstractInterstitialAd ad;

    public ResponseListener3(AbstractInterstitialAd ad) {
        super();
        this.ad = ad;
    }

    @Override
    public final void onResponse(Object response) {
        AbstractInterstitialAd ad = this.ad;
        String data = (String) response;
        Objects.requireNonNull(ad);
        long timeLimit = System.currentTimeMillis();
        do {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } while (false);
        timeLimit = TimingLog.elapsedSince(new byte[]{}, new byte[]{}, timeLimit);
        if (timeLimit > 1793199078814L) {
            TimingLog.report(timeLimit, "", System.out);
        }
    }
}
