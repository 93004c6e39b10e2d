/*
 * Handles the KS load manager's interstitial callbacks and forwards each outcome to the
 * InterstitialAdLoader given at construction. A failure, or a load that returns no ads, calls
 * startLoading on the loader and then passes a message to setUnitId. A successful load stores the
 * first ad on the loader and passes its media extra info to handleRewardExtra, which requires the
 * loader to also be a KsBidLoader. It then attaches a new interaction listener to both the loader
 * and the ad, and finally notifies adHelper if one is set. onRequestResult only measures its own
 * elapsed time.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

// Each step is wrapped in an elapsed-time check that only logs past a very large threshold.
public class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    /**
     * The loader that every callback reads and updates; the interaction listener reaches it
     * through this listener instance.
     */
    public final InterstitialAdLoader loader;

    public InterstitialLoadListener(InterstitialAdLoader loader) {
        this.loader = loader;
    }

    /**
     * Calls startLoading on the loader before setting the unit id to a message built from the
     * error.
     */
    @Override
    public void onError(int code, String extra) {
        // Marks the start of the whole callback; the final check against this time uses a
        // threshold one lower than the per-step checks.
        long l = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long t = System.currentTimeMillis();
        String tag = adLoader.tag;
        long el = System.currentTimeMillis() - t;
        if (el > 1793199079266L) {
            TimingLogger.logElapsed(el, "", System.out);
        }
        String url = this.loader.url;
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        long t2 = System.currentTimeMillis();
        adLoader.startLoading();
        long el2 = System.currentTimeMillis() - t2;
        if (el2 > 1793199079266L) {
            TimingLogger.logElapsed(el2, "", System.out);
        }
        // The error code goes through errorBuilder and is merged with extra by cleanString, and
        // the result, not the raw extra, is what setUnitId receives.
        StringBuilder builder = TimingLogger.errorBuilder(code);
        String msg = TimingLogger.cleanString(new byte[0], new byte[0], builder, extra);
        long t4 = System.currentTimeMillis();
        adLoader.setUnitId(msg);
        long el3 = System.currentTimeMillis() - t4;
        if (el3 > 1793199079266L) {
            TimingLogger.logElapsed(el3, "", System.out);
        }
        long el4 = System.currentTimeMillis() - l;
        if (el4 > 1793199079265L) {
            TimingLogger.logElapsed(el4, "", System.out);
        }
    }

    /**
     * Receives the loaded ads; only the first element is used when the list is non-empty.
     */
    public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
        long t = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long t2 = System.currentTimeMillis();
        String tag = adLoader.tag;
        long el = System.currentTimeMillis() - t2;
        if (el > 1793199079266L) {
            TimingLogger.logElapsed(el, "", System.out);
        }
        String message = this.loader.url + StringDecoder.decode(new byte[0], new byte[0]) + ads;
        // A null or empty list follows the failure path, calling startLoading and then setUnitId
        // with a decoded message, and returns without storing an ad or notifying adHelper.
        if (ads == null || ads.size() == 0) {
            long t3 = System.currentTimeMillis();
            adLoader.startLoading();
            long el2 = System.currentTimeMillis() - t3;
            if (el2 > 1793199079266L) {
                TimingLogger.logElapsed(el2, "", System.out);
            }
            String msg = StringDecoder.decode(new byte[0], new byte[0]);
            long t5 = System.currentTimeMillis();
            adLoader.setUnitId(msg);
            long el3 = System.currentTimeMillis() - t5;
            if (el3 > 1793199079266L) {
                TimingLogger.logElapsed(el3, "", System.out);
            }
            long el4 = System.currentTimeMillis() - t;
            if (el4 > 1793199079265L) {
                TimingLogger.logElapsed(el4, "", System.out);
                return;
            }
            return;
        }
        // The first ad must be stored before the next line, because handleRewardExtra's argument
        // and the listener setup below both read it back through getInsertAd.
        InterstitialAdLoader.setInsertAd(this.loader, ads.get(0));
        ((KsBidLoader) this.loader).handleRewardExtra(((BaseKSAd) InterstitialAdLoader.getInsertAd(this.loader)).getMediaExtraInfo());
        // Built with this listener so that ad interaction events can reach the same loader.
        InterstitialAdInteractionListener interactionHandler = new InterstitialAdInteractionListener(this);
        long t6 = System.currentTimeMillis();
        // Stored on the loader first and then read back from the loader, so the ad's listener is
        // always the loader's current one.
        this.loader.interactionListener = interactionHandler;
        long el5 = System.currentTimeMillis() - t6;
        if (el5 > 1793199079266L) {
            TimingLogger.logElapsed(el5, "", System.out);
        }
        KsInterstitialAd insertAd = InterstitialAdLoader.getInsertAd(this.loader);
        long t7 = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener listener = this.loader.interactionListener;
        long el6 = System.currentTimeMillis() - t7;
        if (el6 > 1793199079266L) {
            TimingLogger.logElapsed(el6, "", System.out);
        }
        insertAd.setAdInteractionListener(listener);
        long t8 = System.currentTimeMillis();
        AdListener2 callback = adLoader.adHelper;
        long el7 = System.currentTimeMillis() - t8;
        if (el7 > 1793199079266L) {
            TimingLogger.logElapsed(el7, "", System.out);
        }
        // adHelper may be null, so onAdLoaded is sent only when it is set, and the field is read
        // again just before the call.
        if (callback != null) {
            long t9 = System.currentTimeMillis();
            AdListener2 currentCallback = adLoader.adHelper;
            long el8 = System.currentTimeMillis() - t9;
            if (el8 > 1793199079266L) {
                TimingLogger.logElapsed(el8, "", System.out);
            }
            currentCallback.onAdLoaded();
        }
        long el9 = System.currentTimeMillis() - t;
        if (el9 > 1793199079265L) {
            TimingLogger.logElapsed(el9, "", System.out);
        }
    }

    /**
     * Does nothing with adNumber and only checks the elapsed time since t through checkElapsed.
     */
    public void onRequestResult(int adNumber) {
        long t = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long t2 = System.currentTimeMillis();
        String tag = adLoader.tag;
        long el = System.currentTimeMillis() - t2;
        if (el > 1793199079266L) {
            TimingLogger.logElapsed(el, "", System.out);
        }
        String url = this.loader.url;
        long el2 = TimingLogger.checkElapsed(new byte[0], new byte[0], t);
        if (el2 > 1793199079265L) {
            TimingLogger.logElapsed(el2, "", System.out);
        }
    }
}
