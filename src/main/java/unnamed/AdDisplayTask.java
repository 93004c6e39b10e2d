/*
 * Runs on a controller and an error response to refresh the controller's download configuration,
 * unless the response code is 701. It reads the holder and loader from the controller, copies
 * session ratio and scale, stores the response code, a category derived from it and the response
 * message, then commits the holder and dispatches it back to the controller. Each stage is timed
 * and logged only above a fixed threshold.
 */
package unnamed;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Objects;

@SuppressWarnings("all")
public final class AdDisplayTask implements Runnable {

    /**
     * Supplies the config holder and loader; run throws NullPointerException if it is null.
     */
    public final AdController3 controller;
    /**
     * Its code chooses the path: 701 skips every configuration change.
     */
    public final AdError2 response;


    @Override
    public final void run() {
        AdController3 controller = this.controller;
        AdError2 response = this.response;
        Objects.requireNonNull(controller);

        long currentTimeMillis = System.currentTimeMillis();
        ConfigHolder holder = controller.configHolder;
        AdLoader loader = controller.getLoader();
        Objects.requireNonNull(holder);
        long currentTimeMillis2 = System.currentTimeMillis();
        // With code 701 nothing is written or committed; only the elapsed time is checked.
        if (response != null && response.getCode() == 701) {
            long cost3 = System.currentTimeMillis() - currentTimeMillis2;
            if (cost3 > 1793199080272L) {
                TimingLogger.logElapsed(cost3, "", System.out);
            }
        } else {
            // Only with a download URL set and AppHelper.isReady() is the config filled and
            // dispatched; otherwise the holder is just committed.
            if (holder.downloadConfig.getUrl() != null && AppHelper.isReady()) {
                // Without a loader, ratio and scale keep their previous values.
                if (loader != null) {
                    holder.downloadConfig.setRatio(loader.getSession().getRatio());
                    holder.downloadConfig.setScale(loader.getSession().getScale());
                }
                holder.downloadConfig.setDebugMode(false);
                DownloadConfig downloadConfig = holder.downloadConfig;
                int responseCode = response.getCode();
                Objects.requireNonNull(downloadConfig);
                long currentTimeMillis3 = System.currentTimeMillis();
                // The raw code is kept as page size before being classified into a count.
                downloadConfig.setPageSize(responseCode);
                // Classify the response code into a category
                if (responseCode == 503 || responseCode == 501 || responseCode == 502 || responseCode == 504 || responseCode == 507 || responseCode == 506) {
                    // Codes 501–504, 506 and 507 give 1; 500, 505 and 509 give 2; 1000 or above
                    // (e.g. 1001) gives 3; anything else, e.g. 404 or 508, gives 4.
                    downloadConfig.setCount(1);
                } else if (responseCode == 500 || responseCode == 509 || responseCode == 505) {
                    downloadConfig.setCount(2);
                } else if (responseCode >= 1000) {
                    downloadConfig.setCount(3);
                } else {
                    downloadConfig.setCount(4);
                }
                long cost = System.currentTimeMillis() - currentTimeMillis3;
                if (cost > 1793199080228L) {
                    TimingLogger.logElapsed(cost, "", System.out);
                }
                // The response message becomes the host name.
                holder.downloadConfig.setHostName(response.getMessage());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The holder is committed before it is dispatched to the controller.
                holder.commit();
                holder.dispatch(controller);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                holder.commit();
            }
            long cost2 = System.currentTimeMillis() - currentTimeMillis2;
            if (cost2 > 1793199080272L) {
                TimingLogger.logElapsed(cost2, "", System.out);
            }
        }
        // Measures the whole run from its first timestamp, across either branch.
        long cost4 =System.currentTimeMillis() - currentTimeMillis;
        if (cost4 > 1793199080251L) {
            TimingLogger.logElapsed(cost4, "", System.out);
        }
    }

    /**
     * Stores both references without checks; a null controller only fails when run executes.
     */
    public AdDisplayTask(AdController3 adController, AdError2 adError) {
        this.controller = adController;
        this.response = adError;
    }

}
