/*
 * Loads a Pangle draw express ad: onAdLoaded2 requests it with NativeExpressLoadListener, and an
 * attached activity adds the rendered view to the position's container. The slot's accepted size
 * follows the container's measured size through pxToDp, and falls back to 360 by 640 while the
 * container has no measure. refresh destroys the held ad so that the next load starts fresh, and
 * getAdJson reads from the held ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;


/** A Pangle draw (full-page video) express ad: loaded and rendered through {@link NativeExpressLoadListener}. */
public class AdSourceLoader17 extends TTAdExpressLoader {

    public TTNativeExpressAd expressAd;

    public AdSourceLoader17(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
    }

    @Override
    public String getSlotTag() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
    }

    @Override
    public AdType getLoadCallback() {
        return AdType.FEED;
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The ad is destroyed after the base refresh and then dropped, so a later attach finds no
        // ad rather than a destroyed one.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void onAdLoaded2() {
        createAdNative2().loadExpressDrawFeedAd(createAdSlot(), new NativeExpressLoadListener(this));
    }

    @Override
    public Object getAdJson() throws Throwable {
        return parseJsonObject(expressAd);
    }

    @Override
    public void onActivityAttached(Activity activity) {
        ViewGroup container = adConfig2 != null ? adConfig2.getContainer() : null;
        if (expressAd == null || activity == null || container == null) {
            return;
        }
        View view = expressAd.getExpressAdView();
        // The view is added only when it has no parent, so attaching twice does not add it again;
        // Android throws when a view with a parent is added.
        if (view.getParent() == null) {
            container.addView(view);
        }
    }

    public final AdSlot createAdSlot() {
        ViewGroup container = adConfig2 != null ? adConfig2.getContainer() : null;
        // A container that has not been laid out reports 0, so the 360 by 640 default applies
        // until it has a size.
        float width = container != null && container.getWidth() > 0 ? AdLoadHelper.pxToDp(container.getWidth()) : 360;
        float height = container != null && container.getHeight() > 0 ? AdLoadHelper.pxToDp(container.getHeight()) : 640;
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(adType).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(width, height);
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyPrimeRit(builder);
        return builder.build();
    }
}
