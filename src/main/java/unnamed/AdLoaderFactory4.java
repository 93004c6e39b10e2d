package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.a1.p.adcore.ad.loader.AdLoader;

public interface AdLoaderFactory4 {

    AdLoader createLoader(Context context, AdSlot2 adSlot,
            AdConfig4.AdContainerView containerView, AdListener2 listener,
            AdViewState viewState, String behavior);


    // How a load builds its loaders (AdLoadRunnable2).

    /** A tier waits for its units as long as the position's configuration says, else for the scheduler's time. */
    static int resolveTimeout(AdConfig4 config) {
        return config != null ? config.timeout : 0;
    }

    /** The loader that a registered network builds for a unit of the position, held by {@code owner}. */
    static AdLoader create(String adUnitId, Context context, AdConfig4.AdContainerView unit,
            VideoListener listener, AdViewState viewState, AdListenerHolder holder, long requestId,
            String placementId, AdController3 owner, int unitId) {
        Context appContext = context != null ? context : AppHelper.getApplication();
        for (AdLoader loader : PluginLoader.createLoaders(appContext, unit, listener, viewState, unit.getId())) {
            loader.adController = owner;
            loader.placementId = placementId;
            loader.adSlotId = adUnitId;
            loader.getSession().setSequence(requestId);
            loader.getSession().setIndex(unitId);
            return loader;
        }
        return null;
    }

    /** The loader of a waterfall unit, or why there is none. */
    static LoaderResult createLoader(Options options, AdConfig4.AdContainerView unit,
            ConfigReply.AdUnitInfo unitInfo, SortedSelector selector) {
        LoaderResult result = new LoaderResult();
        if (selector != null && selector.matches(unit)) {
            result.filtered = true;
            result.message = unit.getId();
            return result;
        }
        AdController3 owner = options.controller;
        result.loader = create(options.adUnitId, options.context, unit, owner.getListener(), owner.getContainer(),
                options.eventListener, options.requestId, owner.placementId(), owner, unitInfo.unitId);
        if (result.loader == null) {
            result.message = unit.getId();
        }
        return result;
    }

    /** What the head of a chain starts with: a preload or a cached load picks from the caches first. */
    static Object pick(ChainObserver head, boolean preload, boolean useCache) {
        return preload || useCache ? Boolean.TRUE : Boolean.FALSE;
    }

    /** What one load of a position is built from. */
    class Options {
        public final AdController3 controller;
        public final AdConfig4 config;
        public String adUnitId;
        public boolean rewarded;
        public Context context;
        public String sessionTag;
        public AdListenerHolder eventListener;
        public long requestId;

        public Options(AdController3 controller, AdConfig4 config) {
            this.controller = controller;
            this.config = config;
            this.adUnitId = config.getPlacementId();
            this.context = controller.context;
            this.sessionTag = config.getSession();
            this.rewarded = controller.isActive();
            this.eventListener = new AdListenerHolder();
            this.requestId = SystemClock.uptimeMillis();
        }
    }

    /** A loader that a unit gave, or the reason it gave none. */
    class LoaderResult {
        public AdLoader loader;
        public boolean filtered;
        public String message;
    }
}
