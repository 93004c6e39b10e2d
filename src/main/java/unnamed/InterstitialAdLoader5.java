/*
 * Defines a deprecated AdLoader subclass that passes all constructor arguments to AdLoader and
 * overrides its hooks. onInit logs with code -100 and then starts loading, refresh defers to the
 * base class, and onActivityAttached shows the container. isSupported reports false. Each override
 * times its own body and passes any duration above a fixed threshold to PerfLogger.report.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class InterstitialAdLoader5 extends AdLoader {

    public InterstitialAdLoader5(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView adContainerView, AdListener2 adHelper, AdViewState adViewState, String placementId) {
        super(context, adSlot, adContainerView, adHelper, adViewState, placementId);
        new AtomicBoolean(false);
    }

    @Override
    public void onInit() {
        long time = System.currentTimeMillis();
        logMessage(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startLoading();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1793199086982L) {
            PerfLogger.report(time2, "", System.out);
        }
    }

    @Override
    public void refresh() {
        long time = System.currentTimeMillis();
        super.refresh();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1793199086982L) {
            PerfLogger.report(time2, "", System.out);
        }
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long time = System.currentTimeMillis();
        // The container comes from the base-class field adConfig2, so it must already be set when
        // an activity is attached.
        this.adConfig2.getContainer().setVisibility(View.VISIBLE);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1793199086982L) {
            PerfLogger.report(time2, "", System.out);
        }
    }

    @Override
    public boolean isSupported() {
        long time = System.currentTimeMillis();
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1793199086982L) {
            PerfLogger.report(time2, "", System.out);
        }
        // Returns false unconditionally; the timing above still runs first, so even this call is
        // measured.
        return false;
    }
}
