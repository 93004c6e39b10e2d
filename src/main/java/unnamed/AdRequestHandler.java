/*
 * Defines a contract for ad request handlers. Its default shouldLoadAd asks the shared AdManager
 * limit checker whether a loader may load, keyed by the code id or position id together with the
 * ad type, source and scene. Implementations supply the callback, the loading and the status.
 */
package unnamed;

import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;

public interface AdRequestHandler {
    /**
     * The loader's params are cast to AdParams, so a loader with params of another type throws
     * ClassCastException.
     */
    default boolean shouldLoadAd(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Prefer the code id; fall back to the position id when it is empty.
        boolean allowed = AdManager.getInstance().getLimitChecker()
                .isAllowed(!TextUtils.isEmpty(adLoader.getAdInfo().getCodeId())
                        ? adLoader.getAdInfo().getCodeId() : adLoader.getAdInfo().getPositionId(),
                        adLoader.getAdType(), adLoader.getAdSource(),
                        ((AdParams) adLoader.getAdParams()).getScene());
        // The check's elapsed time is logged only when it exceeds the fixed threshold below.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080287L) {
            UtilsLib.logElapsed(elapsed, "", System.out);
        }
        return allowed;
    }

    void setCallback(ResultCallback resultCallback);

    void loadAd(AdLoader adLoader, ResultCallback resultCallback);

    int getStatus();

    interface ResultCallback {
        void onResult(String result);
    }
}
