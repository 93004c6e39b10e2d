/*
 * Requests one banner express ad from the TTAdSdk ad manager once an activity is available, and
 * later shows it by placing its view into the configured container. onInit issues the load and
 * passes the result to a BannerExpressListener built around this loader. onActivityAttached reads
 * expressAd, so a show before any ad is held reports error -500 instead. refresh runs the base
 * refresh and then destroys the held ad. Without an activity, onInit ends loading and reports a
 * failure instead of making a request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class BannerAdLoader extends MediationBaseLoader {
    /**
     * Holds the ad used by the show path and the static accessor. refresh destroys it when it is
     * non-null.
     */
    public TTNativeExpressAd expressAd;

    public BannerAdLoader(Context context, AdSlot2 slot, AdConfig4.AdContainerView viewAd, AdListener2 adListener, AdViewState viewGroup, String adMode) {
        super(context, slot, viewAd, adListener, viewGroup, adMode);
    }

    // Returns the express ad currently held by the given loader.
    public static TTNativeExpressAd getExpressAd(BannerAdLoader loader) {
        // Every method here measures its own elapsed time. It logs through PerfLogger only when
        // that time passes the fixed threshold, and the value returned stays the same either way.
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd ad = loader.expressAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199083244L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
        return ad;
    }

    @Override
    public void onInit() {
        long currentTimeMillis = System.currentTimeMillis();
        // No native loader can be created without an activity. The load is ended and the failure
        // is reported with a message that embeds adSlot. The toast is shown only when
        // AppHelper.isReady() is true.
        if (mActivity == null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            stringBuilder.append(adSlot);
            stringBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
            String message = stringBuilder.toString();

            finishLoading();
            notifyLoadFailed(message);
            if (AppHelper.isReady()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
                Toast.makeText(context, PerfLogger.appendAll(sb, adSlot, " ", message), Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1793199083244L) {
                PerfLogger.logElapsed(l, "", System.out);
            }
            return;
        }
        // The native ad loader is created against the attached activity, which is checked for null
        // above.
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

        // Asks for exactly one ad at an accepted image size of 300 by 150 dp, converted to pixels
        // by dpToPx. The mediation slot from buildAdSlot is given bid notification and a close
        // button. The listener receives this loader so it can act on it when the request
        // completes.
        createAdNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(adType).setAdCount(1).setImageAcceptedSize(SpanUtils2.dpToPx(300), SpanUtils2.dpToPx(150)).setMediationAdSlot(buildAdSlot().setBidNotify(true).setAllowShowCloseBtn(true).build()).build(), new BannerExpressListener(this));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199083244L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
    }

    @Override
    public void refresh() {
        long currentTimeMillis = System.currentTimeMillis();
        super.refresh();
        TTNativeExpressAd expressAd = this.expressAd;
        // When no ad is held, only the base refresh runs.
        if (expressAd != null) {
            expressAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199083244L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
    }

    @Override
    public AdType getLoadCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        // The kind reported is always BANNER, whatever state the loader is in.
        AdType adType = AdType.BANNER;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199083244L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
        return adType;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeExpressAd ad = this.expressAd;
        // With no ad held, showing fails. handleShow and notifyError report with code -500, and
        // the method returns without touching the container.
        if (ad == null) {
            handleShow(StringDecoder.decode(new byte[0], new byte[0]));
            notifyError(-500, StringDecoder.decode(new byte[0], new byte[0]));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1793199083244L) {
                PerfLogger.logElapsed(l, "", System.out);
            }
            return;
        }
        View expressAdView = ad.getExpressAdView();
        // The view is placed only when both it and the container exist. removeAllViews runs first,
        // so the container holds just this ad's view and repeated calls do not stack views.
        // Otherwise the same -500 error path as a missing ad runs.
        if (expressAdView != null && adConfig2.getContainer() != null) {
            adConfig2.getContainer().removeAllViews();
            adConfig2.getContainer().addView(expressAdView);
        } else {
            StringDecoder.decode(new byte[0], new byte[0]);
            handleShow(StringDecoder.decode(new byte[0], new byte[0]));
            notifyError(-500, StringDecoder.decode(new byte[0], new byte[0]));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1793199083244L) {
            PerfLogger.logElapsed(l, "", System.out);
        }
    }
}
