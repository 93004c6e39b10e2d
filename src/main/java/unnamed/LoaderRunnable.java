/*
 * Wraps one native ad request as a Runnable: it passes the application context, slot values and
 * loader to the requester, then registers this class's name with that same context.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public class LoaderRunnable implements Runnable {

    public final NativeAdRequester factory;

    public final Context context;

    public final MediationAdSlotValueSet adSlot;

    public final KsNativeLoader ksLoader;

    @Override
    public void run() {
        factory.requestAd(context.getApplicationContext(), adSlot, ksLoader);
        // Skipped if requestAd throws.
        ClassRegistry.register(LoaderRunnable.class.getName(), context.getApplicationContext());
    }

    public LoaderRunnable(NativeAdRequester factory, Context context, MediationAdSlotValueSet adSlot, KsNativeLoader ksLoader) {
        this.factory = factory;
        this.context = context;
        this.adSlot = adSlot;
        this.ksLoader = ksLoader;
    }

}
