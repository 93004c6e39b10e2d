/*
 * Keeps an ordered chain of AdLoader objects for one ad placement and decides which loader sits at
 * its front. Links run from head to tail through getParent2, set with setParentLoader, and back
 * through getNextLoader, set with setDelegate; appendLoader, insertFirst, moveToFront and
 * detachLoader keep head, tail and these links in step, and a loader's getSettings tells which
 * chain may edit it. tryLoad, fillSlot and pickLoader ask several loader sources for candidates
 * and compare floor prices, while applyPriceMap turns per-source prices into zone entries shared
 * with parent chains. Subclasses supply the loading, display and init hooks; validateChain runs
 * onInit only on a root chain whose walk passes isAcyclic, and release cascades up the parent
 * chain.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 广告加载器链。
 * <p>
 * 统一维护一次展示命中的 {@link AdLoader} 链、层级配置与展示状态。
 *
 * <pre>
 * 本类负责：
 * 1. 管理多个 {@link AdLoader} 形成的展示链
 * 2. 维护链中 loader 的添加、移除与前置
 * 3. 维护展示状态和相关监听回调
 * </pre>
 */
public abstract class AdLoaderChain
{

    /**
     * Level read from the reference in the constructor; applyPriceMap pushes per-source zone
     * entries onto every loader in the chain only when this is 0.
     */
    public final int priority;

    /**
     * Controller that most decisions read; recordLoader, incrementCounter and pickLoader go
     * through Objects.requireNonNull and throw NullPointerException when it is null, while tryLoad
     * and onLoadFinished simply skip their work.
     */
    public final AdController3 config;

    /**
     * Taken from reference.getTimeout(), not from a count getter, and passed to
     * PageCacheUtils.findZone when zone entries are built.
     */
    public final int maxCount;

    public CacheConfig.Options loaderFactory;

    /**
     * First loader of the chain; every walk starts here and follows getParent2 toward tail, and a
     * null head is what isEmpty reports as an empty chain.
     */
    public AdLoader head;

    /**
     * Last loader; appendLoader links new loaders after it, detachLoader and moveToFront move it
     * when the end of the chain changes, and clearHead leaves it untouched.
     */
    public AdLoader tail;

    public AdLoader fallbackLoader;

    public int mode;

    public boolean paused;

    /**
     * Trace text appended by the linking methods; isAcyclic posts its whole content in a
     * ReportEvent when it finds a loop. Nothing in this class clears it, so it keeps growing for
     * the life of the chain.
     */
    public StringBuffer log;

    public boolean sharing;

    /**
     * Set to true when tryLoad places a loader at the front and by moveToFront; isStarted reports
     * it.
     */
    public boolean started;

    public String logPrefix;

    public String placement;

    /**
     * Only stored and returned through setTimeoutMillis and getTimeoutMillis in this class.
     */
    public long timeoutMillis;

    public boolean destroyed;

    public final AdViewState tracker;

    public String tag;

    public final String adType;

    public boolean released;

    public final int level;

    /**
     * This is the flag isPaused returns; the constructor starts it at false.
     */
    public boolean busy;

    public final String topKey;

    public final String slotId;

    public boolean pending;

    public final String sessionKey;

    /**
     * Receives onFinish from notifyListener; release sets it to null, after which errors passed to
     * notifyListener are dropped.
     */
    public VideoListener listener;

    public List<AdLoader> loaderList;

    /**
     * Chain of exactly the same class, set through setParent; release cascades to it,
     * applyPriceMap copies resultMap up through it, and validateChain runs onInit only while it is
     * null.
     */
    public AdLoaderChain parent;

    /**
     * Source key to zone entry map written by applyPriceMap onto this chain, the source chain and
     * its parents; it is null when the price map was empty.
     */
    public Map<String, PageCacheUtils.ZoneEntry> resultMap;

    public final Context context;

    /**
     * Bound to the main looper, so anything posted to it runs on the main thread; cancel and
     * release remove all its pending callbacks and messages.
     */
    public final Handler handler;

    /**
     * Copies configuration out of the reference. Several fields take values from getters with
     * other names, such as maxCount from getTimeout, mode from getRetries and level from
     * getCacheSize, so check the getter rather than the field name before changing one. The chain
     * starts empty, with head and tail null.
     */
    public AdLoaderChain(CacheConfig reference) {
        this.config = reference.getCallback();
        this.placement = reference.getPath();
        this.priority = reference.getLevel();
        this.topKey = reference.getName();
        this.slotId = reference.getLabel();
        // config is dereferenced here, so a reference whose getCallback returns null makes
        // construction fail with NullPointerException.
        this.sessionKey = config.getSessionKey();
        this.listener = reference.getFilter();
        this.tracker = reference.getPolicy();
        this.context = reference.getContext();
        this.maxCount = reference.getTimeout();
        this.loaderFactory = reference.getOptions();
        this.mode = reference.getRetries();
        this.paused = false;
        StringBuilder builder = new StringBuilder().append(config.touch());
        this.logPrefix = TimingLogger.buildString(new byte[]{}, new byte[]{}, builder);
        this.loaderList = new ArrayList<>();
        // The sharing flag is read once from the scheduler singleton at construction and is not
        // refreshed by this class afterwards.
        this.sharing = AdSchedulerHolder.getInstance().isSharing();
        this.log = new StringBuffer();
        reference.isEnabled();
        reference.isVerbose();
        this.adType = reference.getSuffix();
        this.level = reference.getCacheSize();
        this.busy = false;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 是否发起加载请求
     *
     * @param loader 加载实例上下文
     * @return boolean
     */
    public boolean tryLoad(AdLoader loader) {
        // Tries to put a better loader at the front of the chain. A null or disabled config gives
        // false straight away. Otherwise the loader manager is asked for a candidate; if one comes
        // back whose createAd() is not this config, it replaces the given loader only when its
        // floor price is strictly higher, so a loader at 1.5 loses to a candidate at 2.0, while
        // 2.0 against 2.0 returns false. With no candidate and no current loader, a banner loader
        // is tried as fallback.
        long start = System.currentTimeMillis();
        AdController3 controller = config;
        if (controller != null) {
            if (!controller.isEnabled()) {
                long elapsed = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start);
                if (elapsed > 1793199080090L) {
                    TimingLogger.logElapsed(elapsed, "", System.out);
                }
                return false;
            }
            // canUseConfig() tells the loader manager whether the config has a non-empty status
            // node.
            AdLoader newLoader = AdManager4.getLoaderManager().loadAd(config.getRequestInfo(), config.getFloorPrice(), config.getUserToken(), null, false, canUseConfig(), false);
            if (newLoader != null) {
                // A candidate whose createAd() is this same config skips the whole replacement
                // path and ends in the false return at the bottom.
                if (newLoader.createAd() != config) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    // 新检索出来的 floorPrice 更大
                    boolean replacedLoader = false;
                    // With no current loader, replacedLoader stays false and the candidate is
                    // inserted without any price comparison.
                    if (loader != null) {
                        replacedLoader = loader.getFloorPrice() < newLoader.getFloorPrice();
                        if (!replacedLoader) {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1793199080090L) {
                                TimingLogger.logElapsed(elapsed, "", System.out);
                            }
                            return false;
                        }
                    }
                    // The event count is bumped before insertion in both the replacement case and
                    // the fresh case.
                    newLoader.incrementEventCount();
                    if (replacedLoader) {
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // 如果直接被替换，则释放原旧的loader
                        removeLoader(loader);
                        if (!loader.isRunning()) {
                            recordLoader(sessionKey, loader);
                        }
                        if (loader.createAd() != null) {
                            loader.createAd().setParentLoader(loader.getTag(), loader);
                        }
                    } else {
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                    }
                    log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    // insertFirst makes the candidate both head and tail, so the chain is reduced
                    // to this single loader.
                    insertFirst(newLoader);
                    started = true;
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1793199080090L) {
                        TimingLogger.logElapsed(elapsed, "", System.out);
                    }
                    return true;
                }
                StringCipher.decrypt(new byte[]{}, new byte[]{});
            } else {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                // The banner fallback needs both ItemStore availability for this floor price and
                // no loader passed in; with a current loader present the method returns false even
                // when the store is available.
                boolean available = ItemStore.getInstance().isAvailable(config.getFloorPrice(), CacheKeys.findConfig(config.getFloorPrice()));
                // 没有检索到新的loader时，尝试使用兜底loader
                if (loader == null && available) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    AdLoader bannerLoader = AdManager4.getBannerSource().requestLoader(config.getSlotKey(), null, true, true);
                    if (bannerLoader != null) {
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        bannerLoader.getSlotId();
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        bannerLoader.getPriceOrFallback();
                        log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        insertFirst(bannerLoader);
                        started = true;
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1793199080090L) {
                            TimingLogger.logElapsed(elapsed, "", System.out);
                        }
                        return true;
                    }
                } else if (!available) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    config.getFloorPrice();
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080090L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return false;
    }
    
    public boolean isReleased() {
        long start = System.currentTimeMillis();
        try { return released; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }
    
    /**
     * Delegates selection to AdLoadHelper with this chain's topKey and config, always passing
     * false as the last argument.
     */
    public AdLoader[] getLoaders(AdLoader current, boolean resetTimer) {
        long start = System.currentTimeMillis();
        try { return AdLoadHelper.selectLoaders(topKey, config, current, resetTimer, false); } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }
    
    public int getPriority() {
        long start = System.currentTimeMillis();
        try { return priority; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }
    
    public boolean isFilled(AdLoader targetLoader) {
        // Checks whether the loader's ad view carries material. When AppHelper is ready and a
        // fallback text is set, that text replaces both the view label and the body used for the
        // check. A hit adds flag 8 and marks the loader running; buildResult later turns flag 8
        // into code 605.
        long start = System.currentTimeMillis();
        try {
        // targetLoader and its adView must be non-null, since the body is read before any check.
        String html = targetLoader.adView.getBody2();
        if (AppHelper.isReady() && !TextUtils.isEmpty(AdMaterialLoader.fallbackText)) {
            targetLoader.adView.setLabel2(AdMaterialLoader.fallbackText);
            html = AdMaterialLoader.fallbackText;
        }
        // An empty body returns false without asking AdMaterialLoader and leaves the loader's
        // flags unchanged.
        if (!TextUtils.isEmpty(html)) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            targetLoader.getLabel();
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            targetLoader.getSlotId();
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            // 判断广告素材是否有值。
            if (AdMaterialLoader.hasMaterial(targetLoader.getSlotId(), html)) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                targetLoader.getSlotId();
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                // 素材已命中
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                targetLoader.addFlags(8);
                targetLoader.setRunning(true);
                return true;
            } else {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
        }
        return false;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }
    
    /**
     * 校验链路中的loader是否都已就绪；出现闭环时记录并上报，随后断开闭环。
     * @return 存在未就绪的loader时返回false
     */
    public boolean isAcyclic() {
        // Walks from head along getParent2. It returns false at the first loader whose isReady is
        // false, and isReady is isFailed(), so reaching true means every loader visited reported
        // failed. When a loader is met a second time, the path from head to it is written to log,
        // the loop is cut and the log is posted as a ReportEvent with code 1; the method then
        // returns true.
        long start = System.currentTimeMillis();
        try {
        AdLoader current = head;
        // Loaders seen so far on this walk; meeting one again means the forward links lead back
        // into the chain.
        HashSet<AdLoader> visitedSet = new HashSet<>();
        while (current != null) {
            if (!isReady(current)) {
                return false;
            }
            if (visitedSet.contains(current)) {
                log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                AdLoader loopLoader = head;
                long start1 = System.currentTimeMillis();
                // Logs each slot id from head onward and stops once the repeated loader has been
                // written, so the loop appears in the log only once.
                while (loopLoader != null) {
                    log.append(loopLoader.getSlotId());
                    log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    if (loopLoader == current) {
                        loopLoader = null;
                        continue;
                    }
                    loopLoader = loopLoader.getParent2();
                }
                long elapsed1 = System.currentTimeMillis() - start1;
                if (elapsed1 > 1793199080090L) {
                    TimingLogger.logElapsed(elapsed1, "", System.out);
                }
                log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // The loop is cut by clearing the forward link of the loader that current's back
                // link points to; if that back link is null, no link is changed.
                AdLoader nextLoader = current.getNextLoader();
                if (nextLoader != null) {
                    nextLoader.setParentLoader(null);
                }
                String str = log.toString();
                String cacheKeyPrefix = EventDispatcher.cacheKeyPrefix;
                long start2 = System.currentTimeMillis();
                EventDispatcher.post(new ReportEvent(1, str));
                long elapsed2 = System.currentTimeMillis() - start2;
                if (elapsed2 > 1793199080217L) {
                    TimingLogger.logElapsed(elapsed2, "", System.out);
                }
                // Setting current to null ends the outer walk, so the method returns true after
                // reporting.
                current = null;
                continue;
            }
            visitedSet.add(current);
            current = current.getParent2();
        }
        return true;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }
    
    public boolean isPlacementValid() { 
        long start = System.currentTimeMillis();
        // True only with a config that has this chain's placement; a null config gives false
        // rather than throwing.
        try { return getConfig() != null && getConfig().hasPlacement(placement); } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }
    
    public boolean isEmpty() {
        long start = System.currentTimeMillis();
        // Only head is checked; after clearHead this is true even though tail and the loaders'
        // links are still set.
        try { return head == null; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }
    
    public boolean isStarted() {
        long start = System.currentTimeMillis();
        try { return started; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }
    
    public void notifyListener(AdError2 error) {
        long start = System.currentTimeMillis();
        try {
        // onFinish is called only while a listener is set; after release the error is dropped
        // without any other report.
        VideoListener videoListener = listener;
        if (videoListener != null) {
            videoListener.onFinish(error);
        }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }
    
    public AdError2 buildResult(AdLoader loader, boolean isExpired, boolean isSingle) {
        // Flag 8, set by isFilled on a material hit, takes precedence and gives code 605.
        // Otherwise an expired or single result gives 503 and anything else -500; for example
        // isExpired false, isSingle true and no flag 8 gives 503. The message depends on isExpired
        // and, only when expired, also on flag 8.
        long start = System.currentTimeMillis();
        try {
        String message = isExpired
                ? (loader.hasFlags(8) ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : StringCipher.decrypt(new byte[]{}, new byte[]{}))
                : StringCipher.decrypt(new byte[]{}, new byte[]{});
        int code = loader.hasFlags(8) ? 605 : ((isExpired || isSingle) ? 503 : -500);
        return new AdError2(code, message);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public boolean canUseConfig() {
        long start = System.currentTimeMillis();
        // Requires config, its status node and a non-empty node; getChainNode returns that same
        // status node.
        try { return getConfig() != null && getConfig().getStatus() != null && !getConfig().getStatus().isEmpty(); } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    public AdCursor getTimeoutInfo() {
        long start = System.currentTimeMillis();
        // Always returns null in this class.
        try { return null; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }
    
    /**
     * 记录广告缓存
     * @param adSourceKey 广告源key
     * @param result 填充实体
     */
    public void recordLoader(String adSourceKey, AdLoader result) {
        // config must be non-null, or Objects.requireNonNull throws NullPointerException. The
        // loader is handed to the config's loader manager to be cached under adSourceKey.
        long start = System.currentTimeMillis();
        try {
        AdController3 adController3 = config;
        Objects.requireNonNull(adController3);
        long start2 = System.currentTimeMillis();
        try {
        adController3.getLoaderManager().cacheLoader(adSourceKey, result);
        } finally {
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1793199080251L) {
                TimingLogger.logElapsed(elapsed2, "", System.out);
            }
        }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public void recordLoader(Context context, AdLoader result) {
        // The context argument is ignored; the loader is cached under sessionKey, the same key
        // tryLoad uses for a replaced loader.
        recordLoader(sessionKey, result);
    }

    public void loadAd(String adSourceKey, AdLoader result) {
        // Only caches result under the given key through recordLoader; no request is issued here.
        recordLoader(adSourceKey, result);
    }

    public void showAd(Activity activity, int flowId) {
        // Forwards to the subclass's display, with flowId passed as the type.
        display(activity, flowId);
    }

    /** Stops waiting: the handler's pending work is dropped. */
    public void cancel() {
        // A null token matches every callback and message, so everything queued on this chain's
        // handler is removed, not just one task.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Hooks each concrete chain supplies; validateChain calls onInit, showAd calls display, and
     * getBestLoader calls findLoader with true.
     */
    public abstract boolean requestLoad();
    
    public abstract void onInit();
    
    public abstract void display(Activity activity, int type);
    
    public abstract void prepare(AdLoader previousLoader);
    
    public abstract AdLoader findLoader(boolean mockLoad);

    public abstract void attach(AdLoader loader);

    public abstract void reset();

    public final void detachLoader(AdLoader loader, boolean clearHistory) {
        // Removes loader from the chain that owns it. If getSettings() is this chain, a forward
        // walk from head finds it and its neighbours are relinked; if another chain owns it, the
        // call is forwarded there; with no owner but leftover links, only a log line is written. A
        // loader owned here but not found leaves all links as they are, yet clearHistory is still
        // applied to it.
        long start = System.currentTimeMillis();
        try {
        AdLoaderChain settings = loader.getSettings();
        if (settings == this) {
            AdLoader detachedLoader = head;
            if (loader != detachedLoader) {
                // Stops at loader or at the end of the chain; detachedLoader is null when loader
                // was not found.
                while (detachedLoader != null && detachedLoader != loader) {
                    detachedLoader = detachedLoader.getParent2();
                }
                detachedLoader = detachedLoader == head ? null : detachedLoader;
            }

            if (detachedLoader != null) {
                // Removing the head advances head to the next loader along getParent2.
                if (detachedLoader == head) {
                    head = detachedLoader.getParent2();
                } else if (detachedLoader == tail) {
                    tail = detachedLoader.getNextLoader();
                    if (detachedLoader.getNextLoader() != null) {
                        detachedLoader.getNextLoader().setParentLoader(null);
                    }
                } else {
                    // A middle loader is spliced out by pointing its neighbours at each other, so
                    // A-B-C becomes A-C when B is removed.
                    if (detachedLoader.getNextLoader() != null) {
                        detachedLoader.getNextLoader().setParentLoader(detachedLoader.getParent2());
                    }
                    if (detachedLoader.getParent2() != null) {
                        detachedLoader.getParent2().setDelegate(detachedLoader.getNextLoader());
                    }
                }
                // The detached loader's own links are cleared so that a walk starting from it no
                // longer reaches the chain.
                detachedLoader.setDelegate(null);
                detachedLoader.setParentLoader(null);
            }
            if (clearHistory) {
                long start2 = System.currentTimeMillis();
                try {
                // A loader whose initialized flag is set keeps its callback and panel references;
                // only an uninitialized one has them cleared.
                if (loader.initialized.get()) {
                    return;
                }
                AdListener2 adHelperCommon2 = loader.adHelper;
                // Clears the callback's ad field and the panel's presenter, which only happens for
                // a removal with clearHistory.
                if (adHelperCommon2 instanceof AdLoader.AdCallback) {
                    ((AdLoader.AdCallback) adHelperCommon2).ad = null;
                }
                AbstractAdPanel viewCommon2 = loader.listener;
                if (viewCommon2 != null) {
                    viewCommon2.setPresenter(null);
                }
                } finally {
                    long elapsed2 = System.currentTimeMillis() - start2;
                    if (elapsed2 > 1793199080107L) {
                        TimingLogger.logElapsed(elapsed2, "", System.out);
                    }
                }
            }
        } else if (settings != null) {
            // Only the owning chain edits a loader's links, so the call is forwarded with the same
            // clearHistory flag.
            settings.detachLoader(loader, clearHistory);
        } else if (loader.getNextLoader() != null || loader.getParent2() != null) {
            // A loader with no owner but with links is only logged here; its links stay as they
            // are.
            log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    /**
     * 标记销毁，清除监听，并逐级释放父链路。
     */
    public void release() {
        long start = System.currentTimeMillis();
        try {
        // The recursion runs all the way to the root chain before this chain's own handler is
        // emptied, so parents are cleared first and this chain last.
        this.destroyed = true;
        this.listener = null;
        AdLoaderChain parent2 = this.parent;
        if (parent2 != null) {
            parent2.release();
        }
        this.handler.removeCallbacksAndMessages(null);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public void onLoadFinished(AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
        // Counts one event only for a loader tagged with this placement that has no events yet,
        // and only while config is enabled, so repeated calls add nothing after the first.
        // placement must be non-null, since equals is called on it.
        if (loader != null && getPlacement().equals(loader.getTag()) && loader.getEventCount() == 0) {
            AdController3 controller = config;
            if (controller != null && controller.isEnabled()) {
                loader.incrementEventCount();
            }
        }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public String getPlacement() {
        long start = System.currentTimeMillis();
        try { return placement;
        } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    public boolean isPaused() {
        long start = System.currentTimeMillis();
        // Returns busy, not the paused field, which this method never reads.
        try { return busy; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080089L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    /**
     * 通知监听加载失败，并上报。
     *
     * @param loader 加载实例上下文
     */
    public void trackLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
        // Reports failure twice: the listener gets an AdError2 with code 515, then EventDispatcher
        // gets the loader's session, the placement key (null without a config) and the same code.
        // loader must be non-null.
        AdError2 error = new AdError2();
        error.setCode(515);
        error.setMessage(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        notifyListener(error);
        EventDispatcher.dispatch(loader.getSession(), config != null ? config.getPlacementKey() : null, 515, StringCipher.decrypt(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    /**
     * 比较两个{@link AdLoader}的优先级。
     * @param what AdLoader1
     * @param obj AdLoader2
     * @return AdLoader1优先级更高或AdLoader2为空时返回1，否则返回-1.
     */
    public int compare(AdLoader what, AdLoader obj) {
        long start = System.currentTimeMillis();
        try {
        // Orders by floor price first, then by getErrorCode2, then by getAdIndex, and never
        // returns 0: two loaders equal in all three give -1. Example: prices 2.0 against 1.0 give
        // 1; equal prices and codes with indices 4 against 2 also give 1. what must be non-null.
        if (obj == null) {
            return 1;
        }
        if (what.getFloorPrice() != obj.getFloorPrice()) {
            return what.getFloorPrice() > obj.getFloorPrice() ? 1 : -1;
        }
        if (what.getErrorCode2() == obj.getErrorCode2()) {
            return what.getAdIndex() > obj.getAdIndex() ? 1 : -1;
        }
        return what.getErrorCode2() > obj.getErrorCode2() ? 1 : -1;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public void unlinkLoader(AdLoader loader, boolean clearHistory) {
        long start = System.currentTimeMillis();
        try {
        // Logs the slot id and ad index, then hands over to detachLoader, which decides which
        // chain edits the links.
        log.append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getSlotId()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getAdIndex()).append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        detachLoader(loader, clearHistory);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public AdLoader getBestLoader() {
        long start = System.currentTimeMillis();
        // Same as calling the subclass's findLoader with true.
        try { return findLoader(true); } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080089L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    public boolean isIdle() {
        long start = System.currentTimeMillis();
        try {
        // True when every loader from head has a listener and none is filled; an empty chain
        // counts as idle. The first loader without a listener, or with filled set, ends the walk
        // with false.
        AdLoader p = head;
        while (p != null) {
            if (p.hasListener) {
                if (p.filled) {
                    return false;
                } else {
                    p = p.getParent2();
                }
            } else {
                return false;
            }
        }
        return true;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public AdController3 getConfig() {
        long start = System.currentTimeMillis();
        try { return config; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080089L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    /**
     * 取最佳的填充实例
     * @return 填充实体
     */
    public AdLoader pickBest(boolean isAutomatic) {
        long start = System.currentTimeMillis();
        // Uses pickLoader with useCache false, so every source is asked without that flag.
        try { return pickLoader(isAutomatic, false); } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    public int getMaxCount() {
        long start = System.currentTimeMillis();
        try { return maxCount; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080089L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    /**
     * @param clearStatus 清理状态
     */
    public void clearHead(boolean clearStatus) {
        long start = System.currentTimeMillis();
        try {
        // Drops only the head reference: tail and every loader's links stay as they were, and
        // isEmpty reports true afterwards. With clearStatus the old head's refresh() runs first;
        // an empty chain returns at once without any change.
        AdLoader headFinishedLoader = head;
        if (headFinishedLoader == null) {
            return;
        }
        if (clearStatus) {
            headFinishedLoader.refresh();
        }
        this.head = null;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    /**
     * 当前 AdLoader 返回是否结束
     */
    public boolean isReady(AdLoader p) {
        long start = System.currentTimeMillis();
        // Returns isFailed(), so a loader counts as done here only when it has failed; isAcyclic
        // stops with false at the first loader for which this is false.
        try { return p.isFailed(); } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    /**
     * 增加广告等级层级。
     */
    public void incrementCounter(AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
        // Raises the level of the config's view state for this chain's placement by one, for
        // example from 2 to 3. config must be non-null, or Objects.requireNonNull throws.
        AdController3 config = getConfig();
        String configKey = placement;
        Objects.requireNonNull(config);
        long start2 = System.currentTimeMillis();
        try {
        ViewState tracker = config.getViewState(configKey);
        int next = tracker.getLevel() + 1;
        long start3 = System.currentTimeMillis();
        try {
        tracker.level = next;
        } finally {
            long elapsed3 = System.currentTimeMillis() - start3;
            if (elapsed3 > 1793199080229L) {
                TimingLogger.logElapsed(elapsed3, "", System.out);
            }
        }
        } finally {
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1793199080250L) {
                TimingLogger.logElapsed(elapsed2, "", System.out);
            }
        }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public boolean canPrecede(AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
        // Walks from head toward loader and returns false as soon as an earlier loader has no
        // listener, or is filled but not finished. It returns true early when the walk runs off
        // the end or reaches a loader with a higher ad index, so loader need not be in the chain:
        // with indices 0 and 2 and loader at 1, reaching index 2 gives true. loader at head gives
        // true at once; head must be non-null for a non-null loader.
        AdLoader p = head;
        while (p != loader) {
            if (!p.hasListener) {
                return false;
            }
            if (p.filled && !p.finished) {
                return false;
            }
            p = p.getParent2();
            if (p == null || p.getAdIndex() > loader.getAdIndex()) {
                return true;
            }
        }
        return true;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    /**
     * 将 loader 添加到 AdLoaderChain 中。
     *
     * <pre>
     * 后续会：
     * 1. 将 Loader 注册到当前链路
     * 2. 建立与持有者Chain之间的关系
     * </pre>
     *
     * @param loader 广告加载器
     */
    public void appendLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
        // Links loader after the current tail, pointing the old tail's forward link and the
        // loader's back link at each other, then makes it tail and passes this chain to
        // attachLoader. setIndex gets its position from indexOf, which walks the whole chain, for
        // example 2 for the third loader. The loader is not taken out of any previous chain first.
        log.append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getSlotId()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getAdIndex()).append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (head == null) {
            head = loader;
        } else {
            tail.setParentLoader(loader);
            loader.setDelegate(tail);
        }
        tail = loader;
        loader.attachLoader(this);
        loader.setIndex(indexOf(loader));
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public void removeLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Unlinks with history clearing, so an uninitialized loader also loses its callback's ad
        // and its panel's presenter.
        try { unlinkLoader(loader, true); } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    /**
     * 根据各广告源的价格生成分区信息，写入当前链路及其父链路。
     *
     * @param map         广告源key到价格的映射，负值视为无价格
     * @param sourceChain 起始链路，为空时不生成各广告源的分区信息
     */
    public void applyPriceMap(Map<String, Double> map, AdLoaderChain sourceChain) {
        // Makes two passes over map: the first ignores negative prices and finds the count, total,
        // highest price and its key; the second builds a zone entry per key through
        // PageCacheUtils.findZone. Example: {a=2.0, b=-1.0, c=4.0} gives count 2, total 6.0,
        // maxPrice 4.0 with key c and average 3.0, and b is then looked up at 4.0 with fallbackKey
        // c.
        long start = System.currentTimeMillis();
        String maxKey = StringCipher.decrypt(new byte[]{}, new byte[]{});
        AdController3.EntryBatch batch = new AdController3.EntryBatch(config);
        int size = map.size();
        double average = 0.0;
        HashMap<String, PageCacheUtils.ZoneEntry> entries;
        PageCacheUtils.ZoneEntry defaultEntry;
        double maxPrice;
        // An empty map skips both passes and leaves resultMap null; only the default entry is
        // built and stored.
        if (size > 0) {
            entries = new HashMap<>();
            int count = 0;
            double total = 0.0;
            maxPrice = 0.0;
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                double price = entry.getValue().doubleValue();
                String key = entry.getKey();
                if (price < 0.0) {
                    continue;
                }
                count++;
                // The strict comparison keeps the first key met in iteration order on ties, and a
                // price of 0.0 never becomes the maximum because maxPrice starts at 0.0.
                if (maxPrice < price) {
                    maxKey = key;
                    maxPrice = price;
                }
                total += price;
            }
            // average stays 0.0 when the counted prices sum to zero or every price is negative, so
            // the division never runs with a zero count.
            if (total > 0.0) {
                average = total / count;
            }
            // The average is written back into the caller's map under an extra key, so map must be
            // mutable, and the second pass sees that extra entry too.
            map.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), average);
            defaultEntry = null;
            for (Map.Entry<String, Double> entry : map.entrySet()) {
                String key = entry.getKey();
                if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(key)) {
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                }
                PageCacheUtils.ZoneEntry zoneEntry;
                // Without a source chain no zone lookups happen and every key maps to null.
                if (sourceChain != null) {
                    double price = entry.getValue().doubleValue();
                    boolean noPrice;
                    // 无价格时按最高价处理
                    if (price < 0.0) {
                        noPrice = true;
                        price = maxPrice;
                    } else {
                        noPrice = false;
                    }
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    zoneEntry = PageCacheUtils.findZone(level, adType, maxCount, price, key);
                    // defaultEntry is the first lookup result unless the maxKey entry comes later
                    // and replaces it; a null result is also replaced by the next lookup.
                    if (defaultEntry == null || key.equals(maxKey)) {
                        defaultEntry = zoneEntry;
                    }
                    if (zoneEntry == null) {
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        // A missing zone is reported to the scheduler under the source chain's top
                        // key and stored as null for that key.
                        AdSchedulerHolder.getInstance().onEntryMissing(sourceChain.getTopKey());
                    } else {
                        // Each found entry records the overall maximum price and its key;
                        // fallbackKey is set only for keys that had no price.
                        zoneEntry.maxPrice = maxPrice;
                        zoneEntry.maxKey = maxKey;
                        if (noPrice) {
                            zoneEntry.fallbackKey = maxKey;
                        }
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                        long start1 = System.currentTimeMillis();
                        String summary = StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + zoneEntry.id
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + zoneEntry.source.getPlatform()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + zoneEntry.source.getUnitId()
                                + StringCipher.decrypt(new byte[]{}, new byte[]{})
                                + String.valueOf(zoneEntry.source);
                        long elapsed1 = System.currentTimeMillis() - start1;
                        if (elapsed1 > 1793199080199L) {
                            TimingLogger.logElapsed(elapsed1, "", System.out);
                        }
                        // Only entries that were found go into the batch.
                        batch.add(zoneEntry);
                    }
                } else {
                    zoneEntry = null;
                }
                entries.put(key, zoneEntry);
            }
            // Only a chain with priority 0 pushes entries onto its loaders; a loader whose source
            // key has no entry gets a default built from maxPrice, average and maxKey.
            if (priority == 0) {
                for (AdLoader loader = head; loader != null; loader = loader.getParent2()) {
                    PageCacheUtils.ZoneEntry zoneEntry = entries.get(loader.getSourceConfig().getSourceKey());
                    if (zoneEntry == null) {
                        zoneEntry = PageCacheUtils.ZoneEntry.createDefault(adType, maxPrice, average, maxKey);
                    }
                    loader.applyZoneEntry(zoneEntry, null);
                }
            }
        } else {
            entries = null;
            defaultEntry = null;
            average = 0.0;
            maxPrice = 0.0;
        }
        resultMap = entries;
        // Building a default here means a zone entry is stored for the placement even when no
        // lookup succeeded.
        if (defaultEntry == null) {
            defaultEntry = PageCacheUtils.ZoneEntry.createDefault(adType, maxPrice, average, maxKey);
        }
        if (getConfig() != null) {
            getConfig().putZoneEntry(placement, defaultEntry);
        }
        // The same map object is shared with the source chain and all its parents, not copied;
        // defaultEntry is set on each parent that is an AdBaseHandler, but not on the source chain
        // itself, because the step to the parent comes before the type check.
        AdLoaderChain chain = sourceChain;
        while (chain != null) {
            chain.resultMap = entries;
            chain = chain.parent;
            if (chain instanceof AdBaseHandler) {
                ((AdBaseHandler) chain).defaultEntry = defaultEntry;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080090L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
    }

    public void insertFirst(AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
        // Makes loader the only reachable member: head and tail both point at it, and the previous
        // chain is dropped without unlinking its loaders. A loader with no owner goes through
        // removeLoader, which only logs stray links in that case; head and tail are then set again
        // and the loader is passed this chain. A loader that already has an owner is not
        // reassigned here.
        log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        head = loader;
        tail = loader;
        if (loader.getSettings() == null) {
            log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            removeLoader(loader);
            head = loader;
            tail = loader;
            loader.attachLoader(this);
        }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    /**
     * 从多个来源获取候选 AdLoader，并取优先级最高的一个
     */
    public AdLoader pickLoader(boolean needFill, boolean useCache) {
        long start = System.currentTimeMillis();
        try {
        // Collects up to four candidates and returns the first after sorting with
        // AdPriorityComparator2. The request sink joins only when needFill is set and the config
        // has no non-empty chain node; the banner source joins only with no such node and with
        // ItemStore availability. The loader manager and reward source are always asked, so the
        // list holds at least two entries before get(0). config must be non-null.
        AdController3 config = this.config;
        Objects.requireNonNull(config);
        long start2 = System.currentTimeMillis();
        try {
        config.getChannelId();
        String placementId = config.getPlacementId();
        config.getRequestInfo();
        String slotKey = config.getSlotKey();
        String adType = config.slotType;
        config.getUserToken();
        ChainNode chainNode = config.node;
        boolean hasLinkedChain = (chainNode != null && !chainNode.isEmpty()) ? true : false;
        AdLoader bestAdLoader = null;
        long start3 = System.currentTimeMillis();
        try {
        List<AdLoader> adLoaderCandidates = new ArrayList<>();
        AdConfig4 activeAdType = CacheKeys.findConfig(adType);
        // A slot type with no config found returns null before any source is asked.
        if (activeAdType == null) {
            return bestAdLoader;
        }
        
        if (!hasLinkedChain && needFill) {
            adLoaderCandidates.add(AdManager4.getRequestSink().requestLoader(placementId, null, true, useCache));
        }
        adLoaderCandidates.add(AdManager4.getLoaderManager().selectLoader(activeAdType, null, hasLinkedChain, true, useCache));

        adLoaderCandidates.add(AdManager4.getRewardSource().findLoader(activeAdType, null, true, useCache));

        if (!hasLinkedChain && ItemStore.getInstance().isAvailable(adType, activeAdType)) {
            adLoaderCandidates.add(AdManager4.getBannerSource().requestLoader(slotKey, null, true, useCache));
        }

        Collections.sort(adLoaderCandidates, new AdPriorityComparator2());
        bestAdLoader = adLoaderCandidates.get(0);
        return bestAdLoader;
        } finally {
            long elapsed3 = System.currentTimeMillis() - start3;
            if (elapsed3 > 1793199080251L) {
                TimingLogger.logElapsed(elapsed3, "", System.out);
            }
        }
        } finally {
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1793199080251L) {
                TimingLogger.logElapsed(elapsed2, "", System.out);
            }
        }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public void setTimeoutMillis(long ms) {
        long start = System.currentTimeMillis();
        try { timeoutMillis = ms; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080089L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    public String getTopKey() {
        long start = System.currentTimeMillis();
        try { return topKey; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080089L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    public long getTimeoutMillis() {
        long start = System.currentTimeMillis();
        try { return timeoutMillis; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080089L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    /**
     * @param current       广告填充实体
     * @param needsFallback 是否需缓存兜底
     * @return 优于当前实体的候选实体，没有时为null
     */
    public AdLoader fillSlot(AdLoader current, boolean needsFallback) {
        long start = System.currentTimeMillis();
        // Asks up to four sources for a loader that beats current and returns it, or null. Each
        // source is gated: the request sink by AdManager.isMatch, the loader manager by
        // AdSchedulerHolder.isEnabled, the reward source by the found config being enabled, and
        // the banner source by ItemStore availability. The results are reduced pairwise with
        // pickBetterLoader, with the reward loader compared last.
        String topKey = this.topKey;
        AdController3 config = this.config;
        long start2 = System.currentTimeMillis();
        long start3 = System.currentTimeMillis();
        // current must be non-null; its floor price is the bar a candidate has to reach.
        double currentFloorPrice = current.getFloorPrice();

        AdConfig4 findConfigResult = CacheKeys.findConfig(topKey);
        String placementId;
        String slotKey;
        // With a config for topKey, both the placement id and the slot key become its weight as a
        // string; otherwise they come from the controller, which must then be non-null.
        if (findConfigResult != null) {
            placementId = String.valueOf(findConfigResult.getWeight());
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            slotKey = placementId;
        } else {
            placementId = config.getPlacementId();
            slotKey = config.getSlotKey();
            config.touch();
        }
        boolean isMatch = AdManager.getInstance().isMatch(topKey, findConfigResult);
        AdLoader resultLoader = null;

        AdLoader requestLoader;
        if (isMatch) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            requestLoader = AdManager4.getRequestSink().requestLoader(placementId, current, needsFallback, true);
            if (requestLoader != null) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                requestLoader.getSlotId();
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                requestLoader.getFloorPrice();
            } else {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
        } else {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            requestLoader = null;
        }

        AdLoader schedulerLoader;
        if (AdSchedulerHolder.isEnabled()) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            schedulerLoader = AdManager4.getLoaderManager().selectLoaderFor(findConfigResult, current, needsFallback, true);
            if (schedulerLoader != null) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                schedulerLoader.getSlotId();
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                schedulerLoader.getFloorPrice();
            } else {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
        } else {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            schedulerLoader = null;
        }

        AdLoader rewardLoader;
        if (findConfigResult != null && findConfigResult.isEnabled()) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            rewardLoader = AdManager4.getRewardSource().findLoader(findConfigResult, current, needsFallback, true);
            if (rewardLoader != null) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                rewardLoader.getSlotId();
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                rewardLoader.getFloorPrice();
            } else {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
        } else {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            rewardLoader = null;
        }

        AdLoader bannerLoader;
        if (ItemStore.getInstance().isAvailable(topKey, findConfigResult)) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            bannerLoader = AdManager4.getBannerSource().requestLoader(slotKey, current, needsFallback, true);
            if (bannerLoader != null) {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                bannerLoader.getSlotId();
                StringCipher.decrypt(new byte[]{}, new byte[]{});
                bannerLoader.getFloorPrice();
            } else {
                StringCipher.decrypt(new byte[]{}, new byte[]{});
            }
        } else {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            bannerLoader = null;
        }

        AdLoader pickResult5 = AdLoadHelper.pickBetterLoader(bannerLoader, schedulerLoader);
        AdLoader pickResult4 = AdLoadHelper.pickBetterLoader(requestLoader, pickResult5);
        AdLoader result = AdLoadHelper.pickBetterLoader(rewardLoader, pickResult4);

        // Labelled block so each rejection can jump to the common exit with resultLoader still
        // null.
        check: {
            if (result != null) {
                // Getting current back means no source offered anything better, so null is
                // returned.
                if (result == current) {
                    long elapsed3 = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start3);
                    if (elapsed3 > 1793199080156L) {
                        TimingLogger.logElapsed(elapsed3, "", System.out);
                    }
                } else {
                    double resultFloorPrice = result.getFloorPrice();
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    result.getLabel();
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    result.getSlotId();
                    StringCipher.decrypt(new byte[]{}, new byte[]{});
                    // When a fallback is needed and current has not expired, the candidate is
                    // accepted without any price check.
                    if (needsFallback && !PrioritizedAdEntry.isLoaderExpired(current)) {
                        StringCipher.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        // Otherwise a lower floor price rejects the candidate: current at 2.0
                        // against a candidate at 1.5 returns null.
                        if (resultFloorPrice < currentFloorPrice) {
                            StringCipher.decrypt(new byte[]{}, new byte[]{});
                            StringCipher.decrypt(new byte[]{}, new byte[]{});
                            long elapsed3 = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start3);
                            if (elapsed3 > 1793199080156L) {
                                TimingLogger.logElapsed(elapsed3, "", System.out);
                            }
                            break check;
                        }
                        // On equal floor prices the loader state decides, and the candidate wins
                        // only with a strictly higher state, for example state 2 against current's
                        // state 1, both priced at 2.0.
                        if (resultFloorPrice == currentFloorPrice) {
                            int resultState = AdLoadHelper.getLoaderState(result);
                            if (AdLoadHelper.getLoaderState(current) >= resultState) {
                                StringCipher.decrypt(new byte[]{}, new byte[]{});
                                StringCipher.decrypt(new byte[]{}, new byte[]{});
                                result.getSlotId();
                                StringCipher.decrypt(new byte[]{}, new byte[]{});
                                current.getSlotId();
                                long elapsed3 = TimingLogger.elapsedSince(new byte[]{}, new byte[]{}, start3);
                                if (elapsed3 > 1793199080156L) {
                                    TimingLogger.logElapsed(elapsed3, "", System.out);
                                }
                                break check;
                            }
                        }
                    }
                    // An accepted candidate gets one event counted before it is returned.
                    result.incrementEventCount();
                    long elapsed3 = System.currentTimeMillis() - start3;
                    if (elapsed3 > 1793199080156L) {
                        TimingLogger.logElapsed(elapsed3, "", System.out);
                    }
                    resultLoader = result;
                }
            } else {
                long elapsed3 = System.currentTimeMillis() - start3;
                if (elapsed3 > 1793199080156L) {
                    TimingLogger.logElapsed(elapsed3, "", System.out);
                }
            }
        }
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1793199080156L) {
            TimingLogger.logElapsed(elapsed2, "", System.out);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080090L) {
            TimingLogger.logElapsed(elapsed, "", System.out);
        }
        return resultLoader;
    }

    public void moveToFront(AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
        // Puts loader at the front and keeps the rest of the chain behind it; a loader already at
        // head is left alone. It is first unlinked without history clearing, which goes through
        // its owning chain, so a loader from another chain is taken out of that chain first.
        log.append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getSlotId()).append(StringCipher.decrypt(new byte[]{}, new byte[]{})).append(loader.getAdIndex()).append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (loader == head) {
            return;
        } else {
            log.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        unlinkLoader(loader, false);
        // The loader's forward link points at the old head and the old head's back link at the
        // loader; when the old head had no successor, it also becomes the tail.
        if (head != null) {
            head.setDelegate(loader);
            loader.setParentLoader(head);
            if (head.getParent2() == null) {
                tail = head;
            }
        } else {
            // With an empty chain, the loader's own links are cleared and it becomes both head and
            // tail.
            loader.setDelegate(null);
            loader.setParentLoader(null);
            tail = loader;
        }
        head = loader;
        started = true;
        loader.attachLoader(this);
        // The loader is head at this point, so indexOf gives 0.
        loader.setIndex(indexOf(loader));
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public void postRemoval(AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
        // Removal is handed to TaskExecutor as a RemovalTask instead of being done in this call,
        // so the loader may still be linked when this method returns.
        TaskExecutor.execute(new RemovalTask(this, loader), false);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080089L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public AdLoaderChain getParent() {
        long start = System.currentTimeMillis();
        try { return parent; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080090L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    public ChainNode getChainNode() {
        long start = System.currentTimeMillis();
        // The same status node that canUseConfig checks; null without a config.
        try { return getConfig() != null ? getConfig().getStatus() : null; } 
        finally { long elapsed = System.currentTimeMillis() - start; if (elapsed > 1793199080089L) { TimingLogger.logElapsed(elapsed, "", System.out); } }
    }

    /**
     * 返回链中第一个没有监听的 loader，没有时为null。
     */
    public AdLoader firstPendingLoader() {
        long start = System.currentTimeMillis();
        try {
        // The walk follows getParent2 from head and only hasListener decides; filled and finished
        // are not looked at.
        AdLoader p = head;
        while (p != null && p.hasListener) {
            p = p.getParent2();
        }
        return p;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    /**
     * 设置父链路，父链路必须与当前链路是同一类型。
     */
    public void setParent(AdLoaderChain parentChain) {
        long start = System.currentTimeMillis();
        try {
        // Compares exact runtime classes, so a subclass or superclass instance is rejected too; a
        // null parentChain throws NullPointerException from getClass.
        if (parentChain.getClass() != getClass()) {
            throw new IllegalArgumentException(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        parent = parentChain;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    public void validateChain() {
        long start = System.currentTimeMillis();
        try {
        // Only a root chain runs onInit, and only when isAcyclic returns true, which needs every
        // loader walked to pass isReady; a chain with any loader failing that check is not
        // initialized here.
        if (parent == null && isAcyclic()) {
            StringCipher.decrypt(new byte[]{}, new byte[]{});
            onInit();
        }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

    /**
     * 返回 loader 在链中的位置；链为空时返回-1。
     */
    public int indexOf(AdLoader loader) {
        long start = System.currentTimeMillis();
        try {
        // Counts steps from head along getParent2. A loader that is not in the chain yields the
        // chain length instead of -1, for example 3 for a three-loader chain; a null loader
        // likewise walks to the end.
        AdLoader p = head;
        if (p == null) {
            return -1;
        }
        int index = 0;
        while (p != null && p != loader) {
            p = p.getParent2();
            index++;
        }
        return index;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1793199080090L) {
                TimingLogger.logElapsed(elapsed, "", System.out);
            }
        }
    }

}
