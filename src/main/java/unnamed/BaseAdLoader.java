/*
 * Base class for ad loaders that carry a price. startLoading stores the unit id, price and two
 * URLs, then registers the loader with the chain returned by getSettings. scheduleLoad posts a
 * timeout task before calling the subclass hook onAdLoaded2. linkLoader and bindLoader first run
 * the superclass logic, and act only once isFinished() holds. linkLoader derives bidPrice3 and
 * calls prepareAd, while bindLoader derives finalPrice and calls showAd. Prices become integers by
 * multiplying by 100. Each method times its steps and passes a duration to TimingLogger.report
 * only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

public abstract class BaseAdLoader extends AdLoader {

    public Double price;
    public String placementId3;
    public String trackingUrl;
    public String clickUrl;

    /**
     * Set by computeBidPrice during linkLoader, in hundredths of the price unit, and sent through
     * EventDispatcher when trackingUrl is present.
     */
    public int bidPrice3;
    /**
     * Supplies the reference price for computeBidPrice, and the loader's own price is used while
     * it is null.
     */
    public AdLoader lastLoader;
    /**
     * Set by bindLoader as a whole-unit price times 100, so it is always a multiple of 100.
     */
    public int finalPrice;
    public AdLoader winnerLoader;

    public abstract void showAd();

    public abstract void prepareAd();

    public abstract void onAdLoaded2();

    public BaseAdLoader(Context context, AdSlot2 adRequest, AdConfig4.AdContainerView adContainerView, AdListener2 adListener, AdViewState adLoaderConfig, String adType) {
        super(context, adRequest, adContainerView, adListener, adLoaderConfig, adType);
    }

    public void startLoading(String adUnitId, Double price, String trackingUrl, String clickUrl) {
        long startedAt = System.currentTimeMillis();
        placementId3 = adUnitId;
        this.price = price;
        this.trackingUrl = trackingUrl;
        this.clickUrl = clickUrl;
        setPrice(price);
        cancelPending();

        this.adView.setStartedAt(SystemClock.uptimeMillis());
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSpec().describe()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + super.adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price;
        long currentTime2 = System.currentTimeMillis();
        addFlags3(2);
        AdLoaderChain chain = getSettings();
        // Only an AdBaseHandler chain receives the loader, and with any other chain just flag 2 is
        // added.
        if (chain instanceof AdBaseHandler) {
            AdBaseHandler handler = (AdBaseHandler) chain;
            Objects.requireNonNull(handler);
            long startTime = System.currentTimeMillis();
            // With a listener present, the price is zeroed before registration and flag 2 is
            // cleared again after binding.
            if (handler.hasListener) {
                setPrice(0.0);
            }
            markFinished();
            handler.mute(this);
            // The chain's sharing field picks the visible or the hidden binding.
            if (((AdLoaderChain) handler).sharing) {
                handler.bindVisible(this);
            } else {
                handler.bindHidden(this);
            }
            if (handler.hasListener) {
                clearHiddenFlag(2);
            }
            long handlerElapsed = System.currentTimeMillis() - startTime;
            if (handlerElapsed > 1793199080076L) {
                TimingLogger.report(handlerElapsed, "", System.out);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTime2;
        if (elapsed > 1793199080108L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        long totalElapsed = System.currentTimeMillis() - startedAt;
        if (totalElapsed > 1793199080074L) {
            TimingLogger.report(totalElapsed, "", System.out);
        }
    }

    public void scheduleLoad() {
        long loadCall = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        getAdSpec().describe();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long loadCall2 = System.currentTimeMillis();
        cancelPending();
        // cancelPending runs first, then AdLoadTask8 is queued to run after loadTimeoutMs, so the
        // delay is already counting before onAdLoaded2 starts.
        handler.postDelayed(new AdLoadTask8(this), super.loadTimeoutMs);
        long loadElapsed2 = System.currentTimeMillis() - loadCall2;
        if (loadElapsed2 > 1793199080108L) {
            TimingLogger.report(loadElapsed2, "", System.out);
        }
        onAdLoaded2();
        long loadElapsed = System.currentTimeMillis() - loadCall;
        if (loadElapsed > 1793199080074L) {
            TimingLogger.report(loadElapsed, "", System.out);
        }
    }

    /**
     * Returns a bid in hundredths, slightly under this loader's own price and never negative.
     */
    public int computeBidPrice() {
        long currentTime = System.currentTimeMillis();
        AdSchedulerHolder adConfigLoader = AdSchedulerHolder.getInstance();
        BigDecimal fetchFactor = null;
        Objects.requireNonNull(adConfigLoader);
        long factorStart = System.currentTimeMillis();
        // Defaults the shared holder's factor to 1 on first use, and writes it back so later
        // callers read the same value.
        if (adConfigLoader.factor == null) {
            adConfigLoader.factor = BigDecimal.valueOf(1L);
        }
        fetchFactor = adConfigLoader.factor;
        long factorElapsed = System.currentTimeMillis() - factorStart;
        if (factorElapsed > 1793199080189L) {
            TimingLogger.report(factorElapsed, "", System.out);
        }
        // Math.random() lies in [0, 1), so the shading step is a whole number from 1 to 5
        // hundredths.
        double random = Math.floor((Math.random() * 5) + 1);
        double referencePrice = lastLoader != null ? lastLoader.getPriceOrFallback() : getPriceOrFallback();

        // Slightly below the own price, capped by the reference price plus the configured factor
        BigDecimal bidAdjusted = BigDecimal.valueOf(Math.min(getPriceOrFallback() - (random * 0.01), referencePrice + fetchFactor.doubleValue()));

        // Example: own price 2.00, step 3, reference 1.50 and factor 1 give min(1.97, 2.50) =
        // 1.97, which becomes 197. intValue drops any fraction, and negatives clamp to 0.
        int scaledBid = Math.max(0, bidAdjusted.multiply(BigDecimal.valueOf(100)).intValue());


        long elapsed = System.currentTimeMillis() - currentTime;

        if (elapsed > 1793199080074L) {
            TimingLogger.report(elapsed, "", System.out);
        }

        return scaledBid;
    }

    @Override
    public boolean isPreloadable() {
        long startedAt = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1793199080074L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        return true;
    }

    @Override
    public boolean checkAvailable() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1793199080074L) {
            TimingLogger.report(elapsed, "", System.out);
        }
        return true;
    }

    @Override
    public void linkLoader(AdLoader other) {
        long currentTime = System.currentTimeMillis();
        // The superclass runs first, because its work decides whether isFinished() holds for the
        // block below.
        super.linkLoader(other);
        if (isFinished()) {
            // Sets flag 4 and clears flag 8, the reverse of bindLoader.
            addFlags3(4);
            clearHiddenFlag(8);
            // Must be stored before computeBidPrice, which reads lastLoader as its reference
            // price.
            lastLoader = other;
            bidPrice3 = computeBidPrice();

            StringDecoder.decode(new byte[]{}, new byte[]{});
            getAdSpec().describe();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            prepareAd();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            getAdSpec().describe();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The event goes out only when a tracking URL was given to startLoading.
            if (!TextUtils.isEmpty(trackingUrl)) {
                EventDispatcher.dispatch(this.adView, true, this.bidPrice3);
            }
        }

        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1793199080074L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }


    @Override
    public void bindLoader(AdLoader other) {
        long currentTime = System.currentTimeMillis();
        super.bindLoader(other);
        if (isFinished()) {
            // Sets flag 8 and clears flag 4, the reverse of linkLoader.
            addFlags3(8);
            clearHiddenFlag(4);
            this.winnerLoader = other;

            double otherPrice = other.getPriceOrFallback();
            long priceStart = System.currentTimeMillis();
            BigDecimal fetchFactorResult = AdSchedulerHolder.getInstance().getFactor();

            // Truncating to whole units before scaling: other price 2.37 plus factor 1 gives 3.37,
            // which becomes 3 and then 300.
            BigDecimal adjustedPrice = BigDecimal.valueOf(otherPrice)
                    .add(fetchFactorResult)
                    .setScale(0, RoundingMode.DOWN);

            int bidPrice = adjustedPrice.multiply(BigDecimal.valueOf(100)).intValue();
            long priceElapsed = System.currentTimeMillis() - priceStart;
            if (priceElapsed > 1793199080074L) {
                TimingLogger.report(priceElapsed, "", System.out);
            }

            this.finalPrice = bidPrice;

            StringDecoder.decode(new byte[]{}, new byte[]{});
            winnerLoader.getPriceOrFallback();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            getAdSpec().describe();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            showAd();

            StringDecoder.decode(new byte[]{}, new byte[]{});
            getAdSpec().describe();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // The unit id is replaced after showAd only when the holder reports it is disabled.
            if (!AdSchedulerHolder.getInstance().isEnabled()) {
                setUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reports finalPrice with false, where linkLoader sends true, and only when a click
            // URL was given.
            if (!TextUtils.isEmpty(clickUrl)) {
                EventDispatcher.dispatch(adView, false, finalPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1793199080074L) {
            TimingLogger.report(elapsed, "", System.out);
        }
    }
}
