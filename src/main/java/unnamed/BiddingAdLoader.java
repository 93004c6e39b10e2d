/*
 * Extends the express ad loader so that its slot tag is a bidding token requested from the TTAdSdk
 * ad manager for this loader's ad slot. When onAdLoaded2 runs, it sets the unit id from
 * StringCipher.decrypt before calling startLoading. Each method times its own body and hands spans
 * above a fixed constant to TimingReporter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 竞价广告加载器
 */
public class BiddingAdLoader extends TTAdExpressLoader {
    
    public BiddingAdLoader(Context context, AdSlot2 adParams, 
            AdConfig4.AdContainerView adBuilder, AdListener2 adListener, 
            AdViewState adContainer, String url) {
        super(context, adParams, adBuilder, adListener, adContainer, url);
    }
    
    @Override
    public String getSlotTag() {
        long startTime = System.currentTimeMillis();
        // The token is returned unchanged as the tag after the timing check, and the timed span
        // covers only this SDK call.
        String tag = TTAdSdk.getAdManager().getBiddingToken(((TTAdExpressLoader) this).getAdSlot(), true, 2);
        
        // 耗时超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074591L) {
            TimingReporter.report(elapsed, "", System.out);
        }
        return tag;
    }
    
    @Override
    public void onAdLoaded2() {
        long startTime = System.currentTimeMillis();
        ((AdLoader) this).setUnitId(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        
        ((AdLoader) this).startLoading();
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074591L) {
            TimingReporter.report(elapsed, "", System.out);
        }
    }
    
    @Override
    public void onActivityAttached(Activity activity) {
        // The activity is not used; only the timing check runs.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199074591L) {
            TimingReporter.report(elapsed, "", System.out);
        }
    }
}
