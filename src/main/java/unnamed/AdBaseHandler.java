/*
 * Runs one load round for a position. reset starts every bidding unit on the head chain and the
 * waterfall, and each answer or waterfall event calls decide. decide schedules AdLoadTask3 once
 * every bidding unit has answered and the waterfall has filled, failed or is absent. finishLoad
 * ends the round only once: the head loader wins if it filled, otherwise the waterfall's ad is
 * moved to the front and wins. The bids list and hasPending serve the per-bid flow through mute,
 * bindVisible and onBid.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The head of the chain of a position: it loads the bidding units itself, lets the waterfall tiers
 * ({@link #chainLink}) load beside them, and when both have answered takes the ad with the higher price.
 * The loser hears that it lost ({@link AdLoader#bindLoader}), the winner that it won ({@link AdLoader#linkLoader}).
 */
public abstract class AdBaseHandler extends AdLoaderChain implements ChainObserver {

    /** The first tier of the waterfall that loads beside the bidding units. */
    public AdLoaderChain chainLink;
    /** The ad that the waterfall filled. */
    public AdLoader currentLoader;
    /** A bidding unit that won its bid and is loading its ad. */
    public AdLoader pendingLoader;
    public AdLoader scheduled;
    /** The chain whose ads a server-side bid picks from. */
    public AdLoaderChain container;
    public AdListener2 cacheSub;
    public Object picked;
    public PageCacheUtils.ZoneEntry defaultEntry;
    /**
     * Handler on the main looper that carries the timeout. removeCallbacksAndMessages(null) in
     * finishLoad and release drops every pending post, not just the timeout.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Bidding units that have answered; mute keeps the list free of duplicates.
     */
    public final List<AdLoader> bids = new ArrayList<>();

    /** Every bidding unit answered. */
    public boolean hasListener;
    /** A waterfall loads beside the bidding units. */
    public boolean useConfig;
    public boolean cacheEnabled;
    public boolean skipCache;
    public boolean hasPending;
    public boolean changed;
    public boolean requested;
    /** The result went to the listener. */
    public boolean loadRequested;
    public boolean loading;
    public boolean preloadReady;
    public boolean begun;
    public boolean stopped;
    public boolean closed;
    /** The lowest price that a bidding ad needs when no waterfall runs. */
    public double minPrice = 0;

    public AdBaseHandler(CacheConfig config) {
        super(config);
        // listener is read after super(config) has run, so this copies whatever the parent
        // constructor left in it.
        this.cacheSub = listener;
    }

    // The chain that the controller starts.

    @Override
    public void setChain(AdLoaderChain chain) {
        this.chainLink = chain;
        // A null chain turns off waiting for the waterfall, so decide waits on the bidding units
        // alone.
        this.useConfig = chain != null;
    }

    @Override
    public void setPicked(Object picked) {
        this.picked = picked;
    }

    /** Starts the bidding units and the waterfall; the chain's timeout ends the wait. */
    @Override
    public void reset() {
        begun = true;
        loadRequested = false;
        released = false;
        currentLoader = null;
        // With no bidding units there is nothing to wait for, so the bidding side counts as
        // answered at once.
        hasListener = head == null;
        for (AdLoader loader = head; loader != null; loader = loader.getParent2()) {
            loader.getAdSpec().start();
            loader.loadAd();
        }
        if (chainLink != null) {
            chainLink.reset();
        }
        if (timeoutMillis > 0) {
            uiHandler.postDelayed(new TimeoutRunnable(this), timeoutMillis);
        }
        // Called here so that a round with no bidding units and no waterfall is scheduled
        // immediately.
        decide();
    }

    /** A waterfall tier told its result. */
    @Override
    public void update(Observable observable, Object data) {
        // Once the result has gone out, later waterfall events are ignored.
        if (!(data instanceof AdEvent) || loadRequested) {
            return;
        }
        AdEvent event = (AdEvent) data;
        if (event.source instanceof AdLoaderChain) {
            AdLoader loader = ((AdLoaderChain) event.source).getBestLoader();
            // Only a strictly higher floor price replaces the held ad: with 2.0 held, an arriving
            // 3.5 replaces it, while an arriving 2.0 does not.
            if (loader != null && (currentLoader == null || loader.getFloorPrice() > currentLoader.getFloorPrice())) {
                currentLoader = loader;
            }
            released = false;
        } else if (event.value < 0) {
            released = currentLoader == null;
        } else {
            return;
        }
        decide();
    }

    @Override
    public void prepare(AdLoader loader) {
        loader.hasListener = true;
        onAnswered();
    }

    @Override
    public void attach(AdLoader loader) {
        loader.hasListener = true;
        onAnswered();
    }

    /**
     * ANDs hasListener over the whole head chain; an empty chain gives true.
     */
    private void onAnswered() {
        boolean all = true;
        for (AdLoader loader = head; loader != null; loader = loader.getParent2()) {
            all &= loader.hasListener;
        }
        hasListener = all;
        decide();
    }

    /** Takes the winner once the bidding units and the waterfall have answered. */
    public void decide() {
        if (loadRequested || destroyed) {
            return;
        }
        // The waterfall is settled when there is none, when it has released, or when it holds an
        // ad.
        boolean waterfallDone = !useConfig || released || currentLoader != null;
        if (hasListener && waterfallDone) {
            TaskExecutor.execute(new AdLoadTask3(this), false);
        }
    }

    /** The chain's time is up: the result is what has answered. */
    public void onTimeout() {
        if (loadRequested) {
            return;
        }
        // Sets hasListener to true, and marks the waterfall released if it holds no ad, so the
        // task decides on whatever is already in hand.
        hasListener = true;
        if (currentLoader == null) {
            released = true;
        }
        // Runs the task on the calling thread, not through TaskExecutor as decide does.
        new AdLoadTask3(this).run();
    }

    /** Ends the load: the ad at the front of the chain goes to the listener, the others hear the bid. */
    public void finishLoad() {
        if (loadRequested) {
            return;
        }
        // Set before anything else, so a second call returns at once.
        loadRequested = true;
        uiHandler.removeCallbacksAndMessages(null);
        AdLoader best = getLoader();
        // The head wins only if it filled; otherwise the waterfall's ad is moved to the front and
        // wins.
        if (best == null && currentLoader != null) {
            moveToFront(currentLoader);
            best = currentLoader;
        }
        if (best == null) {
            started = false;
            // With no ad at all, the error goes through notifyListener and the listener also hears
            // onAdFailed with topKey.
            notifyListener(new AdError2(500, topKey));
            if (listener != null) {
                listener.onAdFailed(topKey);
            }
            return;
        }
        started = true;
        AdLoader runnerUp = null;
        // Each other filled ad hears that it lost to best and is recorded under sessionKey. The
        // one with the highest getPriceOrFallback becomes the runner-up, and ties go to the
        // earlier one. If only one ad filled, linkLoader receives null.
        for (AdLoader loader : filledLoaders()) {
            if (loader != best) {
                loader.bindLoader(best);
                recordLoader(sessionKey, loader);
                if (runnerUp == null || loader.getPriceOrFallback() > runnerUp.getPriceOrFallback()) {
                    runnerUp = loader;
                }
            }
        }
        best.linkLoader(runnerUp);
        if (config != null) {
            config.onLoaded();
            config.cachedLoader = best;
        }
        TaskExecutor.execute(new AdLoadTask5(this), false);
    }

    private List<AdLoader> filledLoaders() {
        List<AdLoader> loaders = new ArrayList<>();
        for (AdLoader loader = head; loader != null; loader = loader.getParent2()) {
            if (loader.filled) {
                loaders.add(loader);
            }
        }
        // The list holds the head chain in order first, then the waterfall ad if the chain does
        // not already contain it.
        if (currentLoader != null && !loaders.contains(currentLoader)) {
            loaders.add(currentLoader);
        }
        return loaders;
    }

    /** The ad at the front of the chain, if it filled. */
    public AdLoader getLoader() {
        AdLoader front = head;
        return front != null && front.filled ? front : null;
    }

    /** The bidding unit with the highest price that filled. */
    public AdLoader getCandidate() {
        AdLoader best = null;
        for (AdLoader loader = head; loader != null; loader = loader.getParent2()) {
            // Skips the waterfall's ad. The strict > keeps the earlier of equal prices, so prices
            // 1.2, 3.0, 3.0 pick the first 3.0.
            if (loader.filled && loader != currentLoader
                    && (best == null || loader.getPriceOrFallback() > best.getPriceOrFallback())) {
                best = loader;
            }
        }
        return best;
    }

    /** The highest bid that is not taken yet. */
    public AdLoader nextCandidate() {
        AdLoader best = null;
        for (AdLoader loader : bids) {
            // Shown bids are skipped; the result is null when every bid has been shown or none
            // exists.
            if (!loader.isShown() && (best == null || loader.getPriceOrFallback() > best.getPriceOrFallback())) {
                best = loader;
            }
        }
        return best;
    }

    /** The best of the other bids that {@code loader} competes with. */
    public AdLoader findAlternative(AdLoader loader) {
        AdLoader best = null;
        for (AdLoader other : bids) {
            // Unlike in nextCandidate, shown bids still count here.
            if (other != loader && (best == null || other.getPriceOrFallback() > best.getPriceOrFallback())) {
                best = other;
            }
        }
        return best;
    }

    public AdLoader findTerminal() {
        AdLoader it = head;
        // Walks getParent2 to the last loader; the result is null when there is no head.
        while (it != null && it.getParent2() != null) {
            it = it.getParent2();
        }
        return it;
    }

    public AdLoader getTerminal() {
        return findTerminal();
    }

    public AdLoader peekLoader() {
        return head;
    }

    /** The waterfall that this head wraps. */
    public AdLoaderChain unwrap() {
        return chainLink;
    }

    public AdLoaderChain findTopLoader() {
        return chainLink;
    }

    public boolean isRootLoader() {
        return parent == null;
    }

    /** The waterfall still loads. */
    public boolean hasSettings() {
        // False once the waterfall fails or fills, and always false when there is no waterfall.
        return useConfig && !released && currentLoader == null;
    }

    public boolean shouldStop() {
        return stopped || destroyed;
    }

    /** Moves on to the next bid. */
    public void advance() {
        hasPending = false;
        // Only recomputes hasPending: true while any bid is unfinished, and false for an empty
        // list.
        for (AdLoader loader : bids) {
            if (!loader.isFinished()) {
                hasPending = true;
            }
        }
    }

    /** {@code loser} gives its place at the front to {@code winner}. */
    public void replaceLoader(AdLoader loser, AdLoader winner, boolean release) {
        // The loser leaves bids only when it differs from the winner; the winner moves to the
        // front even when the two are the same.
        if (loser != null && loser != winner) {
            bids.remove(loser);
            if (release) {
                unlinkLoader(loser, false);
            }
        }
        if (winner != null) {
            moveToFront(winner);
        }
    }

    /** A bidding unit answered with its price. */
    public void mute(BaseAdLoader loader) {
        // Repeated answers from the same unit add it only once.
        if (!bids.contains(loader)) {
            bids.add(loader);
        }
        hasPending = true;
    }

    public void bindVisible(BaseAdLoader loader) {
        // Unlike bindHidden, marks the unit as answered before checking.
        loader.hasListener = true;
        onBid();
    }

    public void bindHidden(BaseAdLoader loader) {
        onBid();
    }

    private void onBid() {
        for (AdLoader loader = head; loader != null; loader = loader.getParent2()) {
            // Waits while any bidding unit in the head chain has neither bid nor finished; once
            // none is left, AdLoadRunnable5 is scheduled.
            if (loader.isBidding() && !bids.contains(loader) && !loader.isFinished()) {
                return;
            }
        }
        TaskExecutor.execute(new AdLoadRunnable5(this), false);
    }

    /** The winning bid loads its ad. */
    public void load(AdLoader loader) {
        // BaseAdLoader units go through scheduleLoad; any other loader starts loading at once.
        if (loader instanceof BaseAdLoader) {
            ((BaseAdLoader) loader).scheduleLoad();
        } else {
            loader.loadAd();
        }
    }

    public void trackRetry(AdLoader loader, AdLoader previous) {
        // The previous ad hears that it lost to loader; this is skipped when previous is null or
        // the same loader.
        if (previous != null && previous != loader) {
            previous.bindLoader(loader);
        }
    }

    public void handleFailure() {
        notifyListener(new AdError2(500, topKey));
    }

    public void showAd() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    // What the controller asks.

    @Override
    public boolean requestLoad() {
        return tryLoadAd();
    }

    public boolean tryLoadAd() {
        AdLoader loader = getBestLoader();
        // Expired ads don't count here, while canShow accepts them.
        return loader != null && !loader.isExpired();
    }

    @Override
    public void display(Activity activity, int flowId) {
        showAd(activity, flowId);
    }

    /** Shows the ad at the front of the chain. */
    @Override
    public void showAd(Activity activity, int flowId) {
        AdLoader loader = getBestLoader();
        if (loader == null) {
            notifyListener(new AdError2(500, topKey));
            return;
        }
        // The event count goes up before the load call and the show.
        showLoadedAd(loader);
        loader.loadAd(context, getConfig(), tracker, placement, listener).attachLoader(this);
        loader.showAd(activity, flowId);
    }

    public void showLoadedAd(AdLoader loader) {
        loader.incrementEventCount();
    }

    public boolean canShow() {
        return getBestLoader() != null;
    }

    public boolean isLoaderReady(AdLoader loader) {
        return loader != null && loader.isReady();
    }

    /** {@code replacement} takes the place of {@code loader} at the front; the other goes back to the cache. */
    public void onAdLoaderChanged(AdLoader loader, AdLoader replacement) {
        if (replacement != null) {
            // The replacement is removed first and then put at the front. The old loader is
            // recorded under sessionKey unless it is already consumed.
            removeLoader(replacement);
            moveToFront(replacement);
        }
        if (loader != null && !loader.isConsumed()) {
            recordLoader(sessionKey, loader);
        }
    }

    public void switchLoader(AdLoader loader, AdLoader other) {
        removeLoader(loader);
        moveToFront(other);
    }

    @Override
    public void onInit() {
        // Only a root chain, one with no parent, tells config that it is ready.
        if (parent == null && config != null) {
            config.notifyReady(placement);
        }
    }

    @Override
    public AdLoader findLoader(boolean initialize) {
        // The head chain's top loader is tried first, then the waterfall's ad only if it is ready;
        // otherwise the result is null.
        if (head != null) {
            AdLoader top = head.findTopLoader();
            if (top != null) {
                return top;
            }
        }
        return currentLoader != null && currentLoader.isReady() ? currentLoader : null;
    }

    @Override
    public void release() {
        // Cancels the timeout before releasing the waterfall and then this chain.
        uiHandler.removeCallbacksAndMessages(null);
        if (chainLink != null) {
            chainLink.release();
        }
        super.release();
    }
}
