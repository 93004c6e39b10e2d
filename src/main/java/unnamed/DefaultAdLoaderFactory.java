/*
 * Chooses which AdLoader to build for an ad slot and container. createLoader first rejects slots
 * whose type fails a case-insensitive match. It then requires a case-sensitive match and switches
 * on the container's integer type, building one of the loader classes with the same six arguments.
 * Null comes back when the slot type fails either check or the container type has no case. Elapsed
 * times are measured around the work and logged through TimingLogger only past fixed thresholds.
 */
package unnamed;

import android.content.Context;

import com.a1.p.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderFactory4 {
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader createLoader(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView container, AdListener2 adListener, AdViewState adViewState, String dislikeTag) {
        long startTime = System.currentTimeMillis();
        // A null slot becomes the empty string so the comparison below cannot throw; that string's
        // hash of 0 also fails the 67034 check further down.
        String adSlotType = adSlot != null ? adSlot.getType() : "";
        if (container != null) {
            container.getType();
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader loader = null;
        // Only slots of the expected type get a loader
        if (!adSlotType.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The rejection path still logs its elapsed time before returning null.
            long elapsed = TimingLogger.computeElapsed(new byte[]{}, new byte[]{}, startTime);
            if (elapsed > 1793199074573L) {
                TimingLogger.log(elapsed, "", System.out);
            }
            return null;
        }
        long switchStartTime = System.currentTimeMillis();
        // Slot and container are read again here; a null container maps to -1, which matches no
        // case, so the loader stays null.
        String adSlotType2 = adSlot != null ? adSlot.getType() : "";
        int adContainerViewType = container != null ? container.getType() : -1;
        // The ternary yields 0 only when the hash is 67034 and equals matches a decoded value, a
        // case-sensitive test unlike the equalsIgnoreCase above; checking the hash first lets most
        // other strings skip the decode.
        if ((adSlotType2.hashCode() == 67034 && adSlotType2.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 0 : -1) == 0) {
            // The container type picks the class: type 6 builds NativeFeedAdLoader and type 29
            // builds ExpressAdLoader. Values without a case, such as 3 or 9, leave loader null.
            switch (adContainerViewType) {
                case 1:
                    loader = new BiddingAdLoader(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 2:
                    loader = new RewardVideoAdLoader2(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 4:
                    loader = new AdSourceLoader04(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 5:
                    loader = new AdContext(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 6:
                    loader = new NativeFeedAdLoader(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 7:
                    loader = new AdSourceLoader07(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 8:
                    loader = new DrawFeedAdLoader(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 12:
                    loader = new AdSourceLoader12(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 15:
                    loader = new AdSourceLoader15(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 16:
                    loader = new TtExpressNativeAd(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 17:
                    loader = new AdSourceLoader17(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 20:
                    loader = new AdContainer3(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 21:
                    loader = new AdSourceLoader21(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 22:
                    loader = new SplashAdLoader(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 23:
                    loader = new AdSourceLoader23(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 25:
                    loader = new FullScreenVideoLoader(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 26:
                    loader = new AdSourceLoader26(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 27:
                    loader = new RewardVideoAd2(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 29:
                    loader = new ExpressAdLoader(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 30:
                    loader = new AdSourceLoader30(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                case 31:
                    loader = new SplashAdLoader2(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
                // Types 31 and 32 both produce SplashAdLoader2.
                case 32:
                    loader = new SplashAdLoader2(context, adSlot, container, adListener, adViewState, dislikeTag);
                    break;
            }
        }
        // This timer covers only the second type check and the switch, measured from
        // switchStartTime.
        long switchElapsed = System.currentTimeMillis() - switchStartTime;
        if (switchElapsed > 1793199074636L) {
            TimingLogger.log(switchElapsed, "", System.out);
        }
        if (loader == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The total time spans the whole call from startTime, including the decode steps above.
        long totalElapsed = System.currentTimeMillis() - startTime;
        if (totalElapsed > 1793199074573L) {
            TimingLogger.log(totalElapsed, "", System.out);
        }
        // Null here means no loader matched; no exception is raised for that case.
        return loader;
    }
}
