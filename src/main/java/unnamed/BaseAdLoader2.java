/*
 * Base for loaders built on the Baidu SDK. Both the init hook and the load hook send the request
 * that each subclass defines, and the subclass hands the loaded ad back through getAdObject. The
 * price arrives through reportEcpm. The bid result hooks pass a price to the SDK only when that
 * object is a Baidu ad.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.baidu.mobads.sdk.api.BaiduAd;
import com.baidu.mobads.sdk.api.RequestParameters;

import java.util.LinkedHashMap;

/**
 * A Baidu loader: it sends its request in {@link #requestAd()}, takes its price from the ad that the network hands
 * back ({@link #reportEcpm}), and tells the network whether that ad won or lost the bid.
 */
public abstract class BaseAdLoader2 extends BaseAdLoader {

    /** The view state that the ad is shown in. */
    public AdViewState adConfig;
    public int adType2;

    public BaseAdLoader2(Context context, AdSlot2 adSlot, AdConfig4.AdContainerView unit, AdListener2 listener,
            AdViewState viewState, String codeId) {
        super(context, adSlot, unit, listener, viewState, codeId);
        this.adConfig = adConfig2;
    }

    /** Sends the network's request; the ad comes back through the loader's listener. */
    public abstract void requestAd();

    /** The network's ad that this loader holds, once loaded. */
    public abstract Object getAdObject();

    @Override
    public abstract AdType getAdType();

    @Override
    public void onInit() {
        // The same request is sent on init and on load, so each of these hooks starts a fresh
        // request.
        requestAd();
    }

    @Override
    public void onAdLoaded2() {
        requestAd();
    }

    @Override
    public AdLoader loadAd(Context context, AdController3 controller, AdViewState viewState, String placement,
            VideoListener listener) {
        AdLoader loader = super.loadAd(context, controller, viewState, placement, listener);
        // Runs after the super call, so it picks up whatever value that call left in adConfig2.
        adConfig = adConfig2;
        return loader;
    }

    /** The kind of ad decides how the mediation shows it. */
    @Override
    public AdType getLoadCallback() {
        return getAdType();
    }

    public RequestParameters.Builder createRequestBuilder() {
        // A new builder on every call, so settings never carry over between requests.
        return new RequestParameters.Builder();
    }

    /** The ad's price as the network gives it, in cents per thousand shows. */
    public void reportEcpm(String pecpm, String ecpmLevel) {
        // A non-empty pecpm wins over ecpmLevel: pecpm "" with ecpmLevel "850" gives a price of
        // 8.5.
        String cents = !TextUtils.isEmpty(pecpm) ? pecpm : ecpmLevel;
        try {
            setPrice(Double.parseDouble(cents) / 100.0);
        } catch (NumberFormatException | NullPointerException e) {
            setUnitId(String.valueOf(cents));
        }
    }

    public void onError(int code, String message) {
        notifyFailure(code, message);
    }

    /** Won the bid: the network hears the price that this ad pays. */
    @Override
    public void prepareAd() {
        Object ad = getAdObject();
        // instanceof is false for null, so with no ad loaded nothing is reported.
        if (ad instanceof BaiduAd) {
            LinkedHashMap<String, Object> info = new LinkedHashMap<>();
            info.put("ecpm", bidPrice3);
            ((BaiduAd) ad).biddingSuccess(info, new BiddingResultHandler(this));
        }
    }

    /** Lost the bid: the network hears the winner's price. */
    @Override
    public void showAd() {
        Object ad = getAdObject();
        if (ad instanceof BaiduAd) {
            LinkedHashMap<String, Object> info = new LinkedHashMap<>();
            // Passes finalPrice, while a win passes bidPrice3; each report gets its own result
            // listener that holds this loader.
            info.put("ecpm", finalPrice);
            ((BaiduAd) ad).biddingFail(info, new BiddingResultListener(this));
        }
    }
}
