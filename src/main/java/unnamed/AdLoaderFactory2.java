/*
 * Builds an ad loader for a slot, choosing the loader class from the container view's state code.
 * The slot id is read from the slot config, or taken as empty when the config is null, and
 * compared against a decoded value. A mismatch returns null before any loader is made. A match
 * goes through the switch, which can still leave the loader null. Wall-clock times for the whole
 * call and for the creation phase are measured, and they are passed to PerfLogger.logDuration only
 * when they exceed fixed thresholds.
 */
package unnamed;

import android.content.Context;

import com.a1.p.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 implements AdLoaderFactory4 {
    @Override 
    public AdLoader createLoader(Context context, AdSlot2 slotConfig, AdConfig4.AdContainerView containerView, AdListener2 listener, AdViewState viewState, String singleParam) {
        long startTime = System.currentTimeMillis();
        String str = "";
        String slotId = slotConfig != null ? slotConfig.getSlotId() : str;
        if (containerView != null) {
            containerView.getState();
        }
        String slotIdValue = slotId;
        StringDecoder.decode(new byte[0], new byte[0]);
        StringDecoder.decode(new byte[0], new byte[0]);
        // This gate ignores case, but the selection check below uses a case-sensitive equals. A
        // slot id that differs from the decoded value only in case gets past here and then ends
        // with a null loader.
        if (!slotIdValue.equalsIgnoreCase(StringDecoder.decode(new byte[0], new byte[0]))) {
            StringDecoder.decode(new byte[0], new byte[0]);
            long elapsed = PerfLogger.elapsedSince(new byte[0], new byte[0], startTime);
            // The early-exit time is logged only when it is above this threshold. Otherwise the
            // method returns silently.
            if (elapsed > 1793199079250L) {
                PerfLogger.logDuration(elapsed, "", System.out);
            }
            return null;
        }
        long creationPhaseStart = System.currentTimeMillis();
        if (slotConfig != null) {
            str = slotConfig.getSlotId();
        }
        String localSlotId = str;
        AdLoader loader = null;
        // A null container gives -1, which matches no case, so the loader stays null.
        int loaderTypeCode = containerView != null ? containerView.getState() : -1;
        // Pick the loader implementation by container type
        if (localSlotId.hashCode() == 1202078029 && localSlotId.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
            // Codes 6, 8, values above 13 and negative values have no case, so they fall through
            // and return null.
            switch (loaderTypeCode) {
                case 1:
                    loader =  new RewardVideoLoader2(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
                case 2:
                    loader =  new FullScreenVideoAdAdapter(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
                case 3:
                    loader =  new ExpressAdLoader(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
                case 4:
                    loader =  new AdContainer(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
                case 5:
                    loader =  new DrawAdLoader(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
                case 7:
                    loader =  new SplashAdHolder(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
                case 9:
                    loader =  new InterstitialAdLoader(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
                case 10:
                    loader =  new FullScreenVideoLoader2(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
                case 11:
                    loader =  new SplashLoader(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
                case 12:
                    loader =  new BidAdLoader(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
                case 13:
                    loader =  new FeedAdLoader(context, slotConfig, containerView, listener, viewState, singleParam);
                    break;
            }
        }
        // This times only the slot lookup and the switch, measured from creationPhaseStart. The
        // earlier gate is not included.
        long creationPhaseElapsed = System.currentTimeMillis() - creationPhaseStart;
        if (creationPhaseElapsed > 1793199079266L) {
            PerfLogger.logDuration(creationPhaseElapsed, "", System.out);
        }
        if (loader == null) {
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
        }
        // The total is measured from startTime, so it covers the gate and the creation phase
        // together.
        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1793199079250L) {
            PerfLogger.logDuration(totalElapsed, "", System.out);
        }
        return loader;
    }
}
