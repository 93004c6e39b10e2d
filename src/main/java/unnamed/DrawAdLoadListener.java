/*
 * Receives the draw-ad load callbacks for a DrawAdLoader. On a non-empty result it keeps the first
 * ad on the loader and passes the ad's media extra info to handleRewardExtra. It then attaches a
 * DrawAdInteractionListener built around this object and notifies the loader's adHelper. On an
 * empty result or an error it calls startLoading and then setUnitId with a message; on the error
 * path that message is built from the code and msg. Field reads and calls are timed one by one,
 * with TimingLogger called only when a duration exceeds a fixed constant.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.kwad.sdk.api.BaseKSAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class DrawAdLoadListener implements KsLoadManager.DrawAdListener {

    /**
     * Both callbacks write to this loader: drawAd and adListener2 on success, and the unit id
     * through setUnitId on failure.
     */
    public final DrawAdLoader loader;

    public DrawAdLoadListener(DrawAdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public void onDrawAdLoad(final List<KsDrawAd> ksDrawAdList) {
        long totalStartTime = System.currentTimeMillis();
        AdLoader baseLoader = loader;
        long startTime = System.currentTimeMillis();
        String placementId = baseLoader.placementId;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1793199079262L) {
            TimingLogger.log(cost, "",System.out);
        }
        StringCipher.decode(new byte[]{}, new byte[]{});
        // Only the first element is used. A null list, an empty list or a null first element all
        // take the else branch; for example [null, ad] is treated like a load with no ad.
        if (ksDrawAdList != null && ksDrawAdList.size() > 0 && ksDrawAdList.get(0) != null) {
            KsDrawAd drawAd = ksDrawAdList.get(0);
            startTime = System.currentTimeMillis();
            // drawAd is assigned before DrawAdLoader.getDrawAd(loader) is called below, and the
            // rest of this branch reaches the ad only through that call.
            loader.drawAd = drawAd;
            endTime = System.currentTimeMillis();
            cost = endTime - startTime;
            if (cost > 1793199079262L) {
                TimingLogger.log(cost, "",System.out);
            }
            // The ad is cast to BaseKSAd to reach getMediaExtraInfo, whose result is handled
            // before any listener is attached.
            loader.handleRewardExtra(((BaseKSAd) DrawAdLoader.getDrawAd(loader)).getMediaExtraInfo());

            // The new listener is stored on the loader as adListener2 and then read back from that
            // field, so the ad gets the same instance the loader holds.
            DrawAdInteractionListener adSession = new DrawAdInteractionListener(this);
            startTime = System.currentTimeMillis();
            loader.adListener2 = adSession;
            endTime = System.currentTimeMillis();
            cost = endTime - startTime;
            if (cost > 1793199079262L) {
                TimingLogger.log(cost, "",System.out);
            }
            KsDrawAd loaderDrawAd = DrawAdLoader.getDrawAd(loader);
            startTime = System.currentTimeMillis();
            KsDrawAd.AdInteractionListener listener = loader.adListener2;
            endTime = System.currentTimeMillis();
            cost = endTime - startTime;
            if (cost > 1793199079263L) {
                TimingLogger.log(cost, "",System.out);
            }
            loaderDrawAd.setAdInteractionListener(listener);


            startTime = System.currentTimeMillis();
            AdListener2 adHelper = loader.adHelper;
            endTime = System.currentTimeMillis();
            cost = endTime - startTime;
            if (cost > 1793199079263L) {
                TimingLogger.log(cost, "",System.out);
            }
            // adHelper may be null. onAdLoaded fires only after the interaction listener is
            // attached, and the field is read a second time just before the call.
            if (adHelper != null) {
                startTime = System.currentTimeMillis();
                AdListener2 loaderAdHelper = loader.adHelper;
                endTime = System.currentTimeMillis();
                cost = endTime - startTime;
                if (cost > 1793199079263L) {
                    TimingLogger.log(cost, "",System.out);
                }
                loaderAdHelper.onAdLoaded();
            }
        } else {
            startTime = System.currentTimeMillis();
            // On this path, as in onError, startLoading is called before setUnitId.
            loader.startLoading();
            endTime = System.currentTimeMillis();
            cost = endTime - startTime;
            if (cost > 1793199079263L) {
                TimingLogger.log(cost, "",System.out);
            }
            String message = StringCipher.decode(new byte[]{}, new byte[]{});
            startTime = System.currentTimeMillis();
            loader.setUnitId(message);
            endTime = System.currentTimeMillis();
            cost = endTime - startTime;
            if (cost > 1793199079263L) {
                TimingLogger.log(cost, "",System.out);
            }
        }
        endTime = System.currentTimeMillis();
        cost = endTime - totalStartTime;
        if (cost > 1793199079262L) {
            TimingLogger.log(cost, "",System.out);
        }
    }

    @Override
    public void onError(int code, String msg) {
        long totalStartTime = System.currentTimeMillis();
        AdLoader baseLoader = loader;
        long startTime = System.currentTimeMillis();
        String placementId = baseLoader.placementId;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1793199079262L) {
            TimingLogger.log(cost, "",System.out);
        }
        StringCipher.decode(new byte[]{},
                new byte[]{});
        StringCipher.decode(new byte[]{}, new byte[]{});

        startTime = System.currentTimeMillis();
        loader.startLoading();
        endTime = System.currentTimeMillis();
        cost = endTime - startTime;
        if (cost > 1793199079262L) {
            TimingLogger.log(cost, "",System.out);
        }
        // The message starts from a builder seeded with the integer code, and appendDecoded
        // combines it with msg, so both the SDK's code and its text reach setUnitId.
        StringBuilder builder = TimingLogger.newBuilder(code);
        String message = TimingLogger.appendDecoded(new byte[]{}, new byte[]{}, builder, msg);
        startTime = System.currentTimeMillis();
        loader.setUnitId(message);
        endTime = System.currentTimeMillis();
        cost = endTime - startTime;
        if (cost > 1793199079262L) {
            TimingLogger.log(cost, "",System.out);
        }
        endTime = System.currentTimeMillis();
        cost = endTime - totalStartTime;
        if (cost > 1793199079262L) {
            TimingLogger.log(cost, "",System.out);
        }
    }
}
