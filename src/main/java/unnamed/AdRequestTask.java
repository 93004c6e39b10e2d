/*
 * An AdLoader that builds its unit id and starts loading when initialised. The constructor passes
 * every argument unchanged to AdLoader; onInit joins decoded text pieces with maxRetries,
 * placementId and adType into the unit id, then calls startLoading, timing the step and the whole
 * method.
 */
package unnamed;

import android.content.Context;

import com.a1.p.adcore.ad.loader.AdLoader;

@SuppressWarnings("all")
public class AdRequestTask extends AdLoader {

    /**
     * All six arguments go in the same order to the AdLoader constructor.
     */
    public AdRequestTask(Context context, AdSlot2 adSlot5, 
                         AdConfig4.AdContainerView adContainerViews,
                         AdListener2 adListener3, 
                         AdViewState adViewState,
                         String adUnitId) {
        super (
                context, 
                adSlot5, 
                adContainerViews,
                adListener3, 
                adViewState,
                adUnitId
        );
    }

    /**
     * The unit id is set before startLoading, so loading starts with the id built from the current
     * maxRetries, placementId and adType.
     */
    @Override
    public void onInit() {
        long re_s = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis();
        ((AdLoader) this).setUnitId(TimingLogger.decodeBuilder(new byte[]{},new byte[]{}).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(((AdLoader) this).maxRetries).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(super.placementId).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(super.adType).append(StringDecoder.decode(new byte[]{},new byte[]{})).toString());
        ((AdLoader) this).startLoading();
        // Times only building the id and starting the load; logged only above the threshold.
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if(cost > 1793199080155L){
            TimingLogger.logElapsed(cost, "", System.out);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Measured from re_s, the start of onInit, so it covers the whole method.
        long cost4 = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, re_s);
        if(cost4 > 1793199080155L){
            TimingLogger.logElapsed(cost4, "", System.out);
        }
    }
}
