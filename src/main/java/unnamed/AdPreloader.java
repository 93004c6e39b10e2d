/*
 * Runs a price-collecting request for one ad placement and hands the result to the placement's
 * container. refresh scans the loader chain for the best price per ad key and records the overall
 * winner on the cached item. It then arms a 5000 ms timeout on the context's handler and sends a
 * request with this object as listener. The reply arrives through onComplete or onMessage, each of
 * which first cancels that timeout. Both paths end in showCache, which either resets the container
 * or releases the context and falls back to showing or failing.
 */
package unnamed;

import android.os.SystemClock;

import com.a1.p.adcore.ad.loader.AdLoader;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPreloader implements LoadCallback3, MessageCallback {

    public final AdBaseHandler context;
    public final String placementId;
    public final AdController3 cache;
    public final AtomicBoolean loadingGuard;
    public final Runnable timeoutTask;
    /**
     * Set only in onComplete's success branch; showCache reads it through isReady to pick its
     * branch.
     */
    public volatile boolean ready;
    public volatile boolean released;
    /**
     * Uptime taken just before the request is sent, so onComplete's elapsed value measures the
     * request alone.
     */
    public long startTime;
    public String currentKey;

    public AdPreloader(AdBaseHandler context) {
        this.context = context;
        this.placementId = ((AdLoaderChain) context).logPrefix;
        this.cache = ((AdLoaderChain) context).config;
        this.loadingGuard = new AtomicBoolean(false);
        this.released = false;
        this.timeoutTask = new ReportTask3(this);
    }

    public Runnable newTimeoutTask() {
        return new TimeoutTask(this);
    }

    @Override
    public void onMessage(int errorCode, String message) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        context.handler.removeCallbacks(timeoutTask);

        // The timeout is cancelled before these checks, so an early return still leaves no pending
        // timeout task.
        if (released || cache == null || cache.isBusy()) return;

        long elapsed = SystemClock.uptimeMillis();
        int cacheHash = cache.hashCode();
        String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        ContentItem content = new ContentItem();
        content.setIndex(cacheHash);
        content.setPlacement(((AdLoaderChain) context).placement);
        content.setChannel(cache.getPriority());
        content.setTimestamp(startTime);
        // This stores the current uptime itself, not a difference from startTime.
        content.setSequence(elapsed);
        content.setHint(errorMessage);
        content.setOffset2(errorCode);
        content.setPath3(message);
        content.setDisplayName(logTag);
        content.setNote(cache.getTag());
        content.setRetryCount(4);

        EventDispatcher.dispatch(new UploadTask2(content));
        showCache();
    }

    /**
     * Marks the shared context stopped and closed; nothing here clears these flags again.
     */
    public final void release() {
        context.stopped = true;
        context.closed = true;
    }

    public boolean validate() {
        currentKey = ((AdLoaderChain) context).tag;

        // A missing container triggers release, but validation still goes on to the emptiness
        // check.
        if (context.container == null) {
            release();
        }

        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        // With an empty chain, showCache runs after release and falls to its fallback branch
        // unless a container exists and a reply has already succeeded.
        if (((AdLoaderChain) context).isEmpty()) {
            logMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            release();
            showCache();
            return false;
        }

        return true;
    }

    public void refresh() {
        // Only the first caller proceeds, and the guard is never reset here, so this object issues
        // at most one request.
        if (!loadingGuard.compareAndSet(false, true)) {
            return;
        }

        HashMap<String, Double> priceMap = new HashMap<>();
        double maxPrice = 0;
        String winnerKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Collect the best price per ad key and the overall winner
        for (AdLoader loader = ((AdLoaderChain) context).head; loader != null; loader = loader.getParent2()) {
            // Loaders that are neither finished nor in bidding mode take no part in pricing.
            if (!loader.isFinished() && !loader.isBiddingMode()) {
                continue;
            }

            String key = loader.getAdSpec().getKey();
            // A loader that is neither ready to show nor filled counts as -1, so it can never
            // become the winner.
            double price = (loader.isReadyToShow() || loader.filled) ? loader.getPriceOrFallback() : -1;

            // Keeps the highest price per key; a stored null is treated as -1.
            if (!priceMap.containsKey(key)) {
                priceMap.put(key, price);
            } else {
                Double previousPrice = priceMap.get(key);
                double effectivePrevious = previousPrice == null ? -1 : previousPrice;
                if (price > effectivePrevious) {
                    priceMap.put(key, price);
                }
            }

            // Because maxPrice starts at 0, a loader needs a positive price to win. For example, A
            // at 1.2, B at 3.5 and A at 4.0 give a map of A 4.0 and B 3.5. The winner moves from A
            // to B and back to A, ending at 4.0.
            if (price > maxPrice) {
                winnerKey = key;
                maxPrice = price;
            }
        }

        String placementId = ((AdLoaderChain) context).placement;
        ContentItem item = cache.getHolder(placementId).getItem();
        // If the holder has no item, the winning price and key are not recorded anywhere.
        if (item != null) {
            item.setRatio(maxPrice);
            item.setScale(maxPrice);
            item.setHost2(winnerKey);
            item.setFormat(winnerKey);
        }

        AdController3.prepare(((AdLoaderChain) context).config).load();

        // The delay is in milliseconds; onComplete and onMessage both remove this task.
        context.handler.postDelayed(timeoutTask, 5000);

        // The copy lets one key be dropped from the request extras while priceMap stays unchanged.
        HashMap<String, Double> validPrices = new HashMap<>(priceMap);
        validPrices.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (AppHelper.isReady()) {
            String debugMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (ActionTimer.getFlag()) {
                JSON.toJSONString(validPrices);
            }
        }

        ConfigData.Builder builder = ConfigData.builder();
        builder.setSlotId(((AdLoaderChain) context).slotId);
        builder.setTopKey(((AdLoaderChain) context).topKey);
        builder.setPlacement(((AdLoaderChain) context).placement);
        builder.setMaxCount(((AdLoaderChain) context).getMaxCount());
        builder.setTimeout(((AdLoaderChain) context).config.getTimeout());
        builder.setRetryInterval(((AdLoaderChain) context).config.getRetryInterval());
        builder.setMode(1);
        builder.extras = validPrices;
        builder.setListener(this);
        ConfigData data = builder.build();

        // Set after the timeout is posted and just before the request goes out.
        startTime = SystemClock.uptimeMillis();
        AdRequest.create(AppHelper.getApplication()).withConfig(data);
    }

    @Override
    public void onComplete(AdConfig4 config) {
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        context.handler.removeCallbacks(timeoutTask);

        // Once released, a reply is ignored apart from cancelling the timeout.
        if (released) {
        } else if (config == null || config.getItems() == null || config.getItems().size() == 0) {
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            onMessage(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(context.container instanceof AdContainer2)) {
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            onMessage(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Set before showCache so that it takes the container-reset branch.
            ready = true;

            long elapsed = SystemClock.uptimeMillis() - startTime;
            AdContainer2 container = (AdContainer2) context.container;
            // The container receives how long the request took, measured from startTime.
            container.scheduleDelay(elapsed);
            container.setRequest(config);

            showCache();
        }
    }

    public void showCache() {
        // Reset happens only with a container present and a successful reply; otherwise the
        // context is released.
        if (context.container != null && isReady()) {
            String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            context.container.reset();
        } else {
            String logTag = !isReady()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
            ((AdLoaderChain) context).started = false;
            release();

            // In sharing mode the context still shows an ad; otherwise it reports failure.
            if (((AdLoaderChain) context).sharing) {
                context.showAd();
            } else {
                context.handleFailure();
            }
        }
    }

    public void start() {
        // The begun flag keeps repeated start calls from reaching refresh, on top of refresh's own
        // guard.
        if (!context.begun) {
            context.begun = true;
            String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            refresh();
        }
    }

    public void refreshState() {
        // Started reflects whether a loader is waiting; with none, the head is cleared, and showAd
        // runs in either case.
        AdLoader head = context.peekLoader();
        ((AdLoaderChain) context).started = (head != null);

        if (!((AdLoaderChain) context).started) {
            ((AdLoaderChain) context).clearHead(true);
        }

        context.showAd();
    }

    public final boolean isReady() {
        return ready;
    }
}
