/*
 * Receives native ad interaction events from the TTNativeAd SDK and relays them to the AdCallback
 * held by a NativeAdHolder, which holds all the state these handlers read and write. A click is
 * forwarded as onAdClicked. A creative click only measures its own duration. A show reads the
 * shown ad's eCPM from the mediation manager and, when bidding, stores the parsed price on the
 * holder. It then records the reporting network's name and slot id, or sets the ad info's eCPM to
 * -1.0 when no eCPM is reported, and finally calls onAdRequested. Each step is timed with
 * currentTimeMillis, and TimingLogger logs the duration only past a fixed threshold.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class NativeAdInteractionListener implements TTNativeAd.AdInteractionListener {
    /**
     * Each event reads the placement id, callback, native ad and ad info from this holder, so
     * whatever it holds at event time is what gets used.
     */
    public final NativeAdHolder holder;

    public NativeAdInteractionListener(NativeAdHolder holder) {

        this.holder = holder;
    }

    /**
     * Forwards the click to the holder's callback only when one is set, so a click with no
     * callback is dropped.
     */
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        long start = System.currentTimeMillis();
        long readStart = System.currentTimeMillis();
        final String placementId = holder.placementId2;
        long readElapsed = System.currentTimeMillis() - readStart;
        // Each timed read is logged only if its elapsed milliseconds exceed this fixed threshold,
        // with an empty message and System.out as the target.
        if (readElapsed > 1793199083246L)
            TimingLogger.log(readElapsed, "", System.out);
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        long helperStart = System.currentTimeMillis();
        AdCallback adHelper = holder.adHelper;
        long helperElapsed = System.currentTimeMillis() - helperStart;
        if (helperElapsed > 1793199083246L)
            TimingLogger.log(helperElapsed, "", System.out);
        // Without this check, a holder with no callback would throw a NullPointerException on the
        // call below.
        if (adHelper != null) {
            long callbackStart = System.currentTimeMillis();
            AdCallback callback = holder.adHelper;
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1793199083246L)
                TimingLogger.log(callbackElapsed, "", System.out);
            callback.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083245L)
            TimingLogger.log(elapsed, "", System.out);
    }

    /**
     * Creative clicks are not forwarded to the callback; the handler only measures how long it
     * ran.
     */
    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        long start = System.currentTimeMillis();
        long readStart = System.currentTimeMillis();
        final String placementId = holder.placementId2;
        long readElapsed = System.currentTimeMillis() - readStart;
        if (readElapsed > 1793199083246L)
            TimingLogger.log(readElapsed, "", System.out);
        // elapsedSince is given the handler's start timestamp and returns the duration that is
        // checked against the threshold.
        long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
        if (elapsed > 1793199083245L) TimingLogger.log(elapsed, "", System.out);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {

        long start = System.currentTimeMillis();

        long readStart = System.currentTimeMillis();
        final String placementId = holder.placementId2;
        long readElapsed = System.currentTimeMillis() - readStart;
        if (readElapsed > 1793199083246L)
            TimingLogger.log(readElapsed, "", System.out);
        StringCipher.decrypt(new byte[]{}, new byte[]{});
        // Reads the eCPM of the ad that was actually shown. The casts require getNativeAd to
        // return a TTNativeAd whose mediation manager is a MediationBaseManager, or a
        // ClassCastException is thrown.
        MediationAdEcpmInfo showEcpm = ((MediationBaseManager) ((TTNativeAd) NativeAdHolder.getNativeAd(holder))
                .getMediationManager()).getShowEcpm();
        if (showEcpm != null) {
            long idReadStart = System.currentTimeMillis();
            final String currentPlacementId = holder.placementId2;
            long idReadElapsed = System.currentTimeMillis() - idReadStart;
            if (idReadElapsed > 1793199083246L)
                TimingLogger.log(idReadElapsed, "", System.out);
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            showEcpm.getEcpm();
            // The eCPM arrives as a string, and the holder's parseEcpmString converts it into the
            // double used as the price.
            double price = holder.parseEcpmString(showEcpm.getEcpm());
            // The parsed price is written back, boxed as a Double for setPrice, only for bidding
            // ads.
            if (holder.isBidding()) {
                Double boxedPrice = price;
                long priceStart = System.currentTimeMillis();
                holder.setPrice(boxedPrice);
                long priceElapsed = System.currentTimeMillis() - priceStart;
                if (priceElapsed > 1793199083246L)
                    TimingLogger.log(priceElapsed, "", System.out);
            }
            // Bidding or not, the network name and slot id are applied to the holder first, then
            // the whole eCPM info object is stored.
            holder.releaseAndApplyAdInfo(showEcpm.getSdkName(),showEcpm.getSlotId());
            holder.updateEcpmInfo(showEcpm);

        } else {
            // A value of -1.0 records on the ad info that the SDK reported no show eCPM for this
            // impression.
            holder.getAdInfo().setEcpm(-1.0);
        }


        long helperStart = System.currentTimeMillis();
        AdCallback adHelper = holder.adHelper;
        long helperElapsed = System.currentTimeMillis() - helperStart;
        if (helperElapsed > 1793199083246L)
            TimingLogger.log(helperElapsed, "", System.out);
        if (adHelper != null) {
            long callbackStart = System.currentTimeMillis();
            AdCallback callback = holder.adHelper;
            long callbackElapsed = System.currentTimeMillis() - callbackStart;
            if (callbackElapsed > 1793199083246L)
                TimingLogger.log(callbackElapsed, "", System.out);
            // A show is reported to the callback as onAdRequested only after the eCPM handling,
            // and only when a callback is set.
            callback.onAdRequested();
        }
        // The whole-handler check uses a threshold one lower than the per-step checks above.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199083245L)
            TimingLogger.log(elapsed, "", System.out);
    }
}
