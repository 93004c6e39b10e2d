/*
 * Receives the outcome of one ad load for a key and reports it back to the AdManager it was built
 * with. Both outcomes call markRequested for the key and then finishRequest before any notifyLoad,
 * so AdManager's request bookkeeping is updated before the result is passed on. Success also logs
 * the tracker's task id together with the item's id.
 */
package unnamed;

import java.util.ArrayList;

public class AdLoadCallback extends AdListenerBase {
    public final AdManager outer;
    public final String key;
    public final String tag;
    public final AdLoadManager tracker;
    public final AdResponse.AdResponseItem adData;

    public AdLoadCallback(AdManager outer, String key, String tag, AdLoadManager tracker, AdResponse.AdResponseItem adData) {
        this.outer = outer;
        this.key = key;
        this.tag = tag;
        this.tracker = tracker;
        this.adData = adData;
    }

    @Override
    public void onAdFailed(String errorCode) {
        long start = System.currentTimeMillis();

        AdLogger.log(new byte[]{}, new byte[]{});
        AdLogger.log(new byte[]{}, new byte[]{});
        AdLogger.log(new byte[]{}, new byte[]{});

        AdManager.markRequested(outer, key);
        AdManager.finishRequest(outer);

        // adData must be an AdConfig4 or these casts throw ClassCastException. A failure reaches
        // notifyLoad(false) only when the ads list or the backup list is non-empty; with both null
        // or empty, nothing is notified.
        ArrayList ads = ((AdConfig4)adData).getAds();
        ArrayList backupAds = ((AdConfig4)adData).getBackupAds();
        if(ads != null && !ads.isEmpty() || backupAds != null && !backupAds.isEmpty())
            AdManager.notifyLoad(outer, false, key, adData);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1793199080096L)
            unnamed.TimingLogger.report(elapsed, "", System.out);
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();

        AdLogger.log(new byte[]{}, new byte[]{});
        AdLogger.log(new byte[]{}, new byte[]{});
        AdLogger.log(new byte[]{}, new byte[]{});

        AdManager.markRequested(outer, key);
        AdManager.finishRequest(outer);

        AdManager.logLoad(outer, tracker.getTaskId(), ((AdConfig4)adData).getId());
        AdManager.notifyLoad(outer, true, key, adData);

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1793199080096L)
            unnamed.TimingLogger.report(elapsed, "", System.out);
    }
}
