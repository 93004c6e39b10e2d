/*
 * Runs one tier of ad loaders: a chain that starts at head and follows getParent2(), with an
 * optional parent queue above it. reset (or onLoaderReady, stepped through the handler) walks the
 * chain. It loads each loader whose floor price beats the fallback loader's and drops the rest.
 * When the tier runs empty, notifyFailure resets the parent, or at the root fires an event or
 * starts the best loader. Results come back through attach/prepare into insertLoader, which
 * records filled loaders, may start one, and keeps cursor up to date for findFirstAvailable. While
 * observers are registered, AdEvents replace most direct loading. Each method measures its elapsed
 * time and passes it to TimingLogger only when it exceeds a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.Observer;

/**
 * Fields such as head, parent, config, released, started, mode, priority, log and loaderFactory
 * are not declared here and so come from AdLoaderChain.
 */
public abstract class AdLoaderQueue extends AdLoaderChain {

    /**
     * Set once startLoading has been driven by insertLoader or prepareLoader, and after a root
     * notifyFailure. While true, insertLoader will not start a filled loader through the
     * canPrecede branch. An empty tier that is loading also sends filled loaders straight to
     * recordLoader.
     */
    public boolean loading;

    /**
     * The filled loader picked to be shown. updateNextLoader prefers it for cursor.next, and
     * prepareLoader starts it when it may precede. In insertLoader's fallback branch it is
     * replaced only when its ad index is greater than the newcomer's.
     */
    public AdLoader currentLoader;

    /**
     * Created lazily by registerObserver. Whenever it holds observers, onInit, startLoading,
     * notifyFailure, attach and prepare emit AdEvents instead of driving loads themselves.
     */
    public AdObservable observable;

    /**
     * current is the loaded loader chosen by updateNextLoader, and next is the loader hasPending
     * and flushPending hand over. getTimeoutInfo returns this same object, not a copy.
     */
    public final AdCursor cursor = new AdCursor();

    /**
     * Posts TimeoutRunnable on the main thread. Every removeCallbacksAndMessages(null) call here
     * cancels a pending timeout once a loader takes over, the tier goes idle, or the queue is
     * released.
     */
    public final Handler handler2 = new Handler(Looper.getMainLooper());

    /**
     * -1 marks "no price recorded". It is set to the floor price of the loader that ends the walk,
     * and notifyFailure reports it only when it is zero or more.
     */
    public double lastPrice = -1.0;

    public volatile boolean stopped = false;

    /** A fill that came after the tier was done went to the cache. */
    public boolean enqueued;

    /**
     * Guards every config.requestLoad call except those in startLoading and notifyFailure, which
     * check only that config is non-null.
     */
    public boolean canRequestLoad() {
        return config != null && !destroyed;
    }

    public void onQueueChanged() {
        updateNextLoader();
    }

    /** An ad of this position that the caches hold. */
    public AdLoader pollLoader(boolean automatic) {
        return pickLoader(automatic, true);
    }

    /**
     * Clearing current forgets the previous choice. Passing true points next at head, so
     * hasPending reports the head as waiting; passing false leaves nothing pending.
     */
    public void rewind(boolean toHead) {
        cursor.current = null;
        cursor.next = toHead ? head : null;
    }

    /** A loader of the tier waits for its turn. */
    public boolean hasPending() {
        return cursor.next != null && !cursor.next.isFinished();
    }

    /**
     * next is cleared before the hand-off so the same loader cannot be handed over twice.
     * onLoaderReady dereferences its argument, so next must be non-null, as hasPending checks.
     */
    public void flushPending() {
        AdLoader next = cursor.next;
        cursor.next = null;
        onLoaderReady(next);
    }

    public AdLoaderQueue(CacheConfig config) {
        super(config);
    }

    /**
     * Processes one loader of the walk, then posts its successor as a LoaderReadyRunnable, so the
     * chain advances one loader per handler message. reset does the same work in one loop on the
     * main thread. If the queue is destroyed, the successor is neither posted nor priced, and the
     * walk stops.
     */
    public final void onLoaderReady(AdLoader loader) {
        final long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getPlatform();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The ad spec is started before the price check, so it starts even for a loader that is
        // then removed.
        loader.getAdSpec().start();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(this.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        double price = loader.getFloorPrice();
        AdLoader fallback = this.fallbackLoader;
        AdLoader parent2;
        // Example: a loader floor of 2.0 with a fallback floor of 1.5 gives 1.5 < 2.0, so the
        // loader loads. A fallback of 2.0 is not less, so the loader is removed instead.
        if (null == fallback || fallback.getFloorPrice() < price) {
            loader.loadAd();
            getConfig().setOptions(this.placement);
            parent2 = loader.getParent2();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.getSlotId();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            this.fallbackLoader.getFloorPrice();
            StringDecoder.decode(new byte[]{}, new byte[]{});

            parent2 = loader.getParent2();
            removeLoader(loader);
        }

        // Only the loader with no successor records lastPrice, which makes it the price of the
        // last loader walked.
        if (null != parent2 && !this.destroyed) {
            this.handler.post(new LoaderReadyRunnable(this, parent2));
        } else if (null == parent2) {
            lastPrice = price;
        }

        // Removals above can empty the tier. notifyFailure then hands control to the parent, or at
        // the root to observers or the best loader.
        if (isEmpty()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            notifyFailure();

            final long duration = System.currentTimeMillis() - start;
            if (duration > 1793199080086L) {
                TimingLogger.logElapsed(duration, "", System.out);
            }
            return;
        }

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    /**
     * Used by insertLoader after release: a filled loader is unlinked from the live chain,
     * recorded and appended, and is also kept in loaderList. A load is requested if config is set
     * and the queue is not destroyed. The cursor is then recomputed because the chain has changed.
     */
    public void enqueueLoader(AdLoader loader) {
        final long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getPlatform();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.removeLoader(loader);
        this.recordLoader(context, loader);
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLoader(loader);
        this.enqueued = true;
        this.loaderList.add(loader);
        if (canRequestLoad()) {
            config.requestLoad(this.context);
        }

        onQueueChanged();
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    /**
     * With observers, only an event is fired and notifyReady is skipped. Otherwise
     * notifyReady(placement) is called in these cases: idle at the root; acyclic and not started
     * at the root; released with a best loader (or with none at the root); and, in the last
     * branch, acyclic at any level.
     */
    @Override
    public void onInit() {
        final long start = System.currentTimeMillis();

        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(event);
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1793199080086L) {
                TimingLogger.logElapsed(duration, "", System.out);
            }
            return;
        }

        if (isIdle()) {
            if (null == parent) {
                this.getConfig().notifyReady(placement);
            }
        } else if (isAcyclic() && !started) {
            if (null == parent) {
                this.getConfig().notifyReady(placement);
            }
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1793199080086L) {
                TimingLogger.logElapsed(duration, "", System.out);
            }
            return;
        } else {
            if (released) {
                if (getBestLoader() != null) {
                    getConfig().notifyReady(placement);
                    final long duration = System.currentTimeMillis() - start;
                    if (duration > 1793199080086L) {
                        TimingLogger.logElapsed(duration, "", System.out);
                    }
                    return;
                } else if (null == parent) {
                    getConfig().notifyReady(placement);
                    final long duration = System.currentTimeMillis() - start;
                    if (duration > 1793199080086L) {
                        TimingLogger.logElapsed(duration, "", System.out);
                    }
                    return;
                }
            }

            if (isAcyclic()) {
                getConfig().notifyReady(placement);
                final long duration = System.currentTimeMillis() - start;
                if (duration > 1793199080086L) {
                    TimingLogger.logElapsed(duration, "", System.out);
                }
                return;
            }
        }
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    public void reset2() {
        final long start = System.currentTimeMillis();

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    /**
     * Returns null until started is set. When head exists, its findTopLoader() result is returned.
     * Otherwise, if initialize is set, a loader is polled from the cache, moved to the front, and
     * the method recurses so the first branch can read the new head.
     */
    public AdLoader takeLoader(boolean initialize) {
        final long start = System.currentTimeMillis();
        AdLoader top = null;
        if (started) {
            if (null != (top = this.head)) {
                top = top.findTopLoader();
                final long duration = System.currentTimeMillis() - start;
                if (duration > 1793199080086L) {
                    TimingLogger.logElapsed(duration, "", System.out);
                }
                return top;
            }

            if (!initialize) {
                final long duration = System.currentTimeMillis() - start;
                if (duration > 1793199080086L) {
                    TimingLogger.logElapsed(duration, "", System.out);
                }
                return null;
            }

            // pollLoader(false) returning null ends the search with null.
            if (null != (top = this.pollLoader(false))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                top.getSlotId();

                this.started = true;
                moveToFront(top);
                top = takeLoader(initialize);
            }
        }

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
        return top;
    }

    /**
     * Called by insertLoader for a loader that came back unfilled; the argument is used only by
     * trimQueue. A waiting currentLoader that may precede is started at once. If instead the tier
     * is idle with no candidate, timeouts are cancelled, started is cleared and the cursor is
     * rewound to head. A failure is reported unless the queue is released.
     */
    public void prepareLoader(AdLoader loader) {
        final long start = System.currentTimeMillis();

        if (null != currentLoader && !this.loading
                && this.canPrecede(currentLoader)) {
            // A loader is being shown, so a pending timeout must not fire on top of it.
            this.handler2.removeCallbacksAndMessages(null);
            this.started = true;

            StringDecoder.decode(new byte[]{}, new byte[]{});
            currentLoader.getPlatform();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            currentLoader.getSlotId();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            currentLoader.getSlotId();
            moveToFront(currentLoader);

            this.startLoading(currentLoader);
            this.loading = true;

            this.loaderFactory.setPriority(priority);
            this.trimQueue(loader);

            final long duration = System.currentTimeMillis() - start;
            if (duration > 1793199080086L) {
                TimingLogger.logElapsed(duration, "", System.out);
            }
            return;
        } else if (isIdle() && null == currentLoader) {
            this.handler2.removeCallbacksAndMessages(null);
            this.started = false;
            reset2();
            // Rewinding to head makes hasPending report the head again, so the walk can restart
            // from it.
            rewind(true);
            if (!this.released) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                notifyFailure();
            }
        }

        // This is reached only when no loader was started above, so the cursor reflects the loader
        // just removed or failed.
        onQueueChanged();

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    /**
     * Walks from head over the run of loaded loaders. The first becomes cursor.current, and it is
     * replaced by a later one only while the current one is unfilled and the later one has no
     * helper. Example: A is loaded and unfilled, B is loaded without a helper, and C is not
     * loaded, so current becomes B and the walk stops at C. cursor.current is not cleared first,
     * so a choice left from an earlier call is kept as the starting point.
     */
    public void updateNextLoader() {
        final long start = System.currentTimeMillis();

        AdLoader it = head;
        while (null != it && it.loaded) {
            if (null != cursor.current) {
                if (!cursor.current.filled && !it.hasHelper()) {
                    cursor.current = it;
                }
            } else {
                cursor.current = it;
            }
            it = it.getParent2();
        }

        // next prefers currentLoader, then the current loader's successor, then the parent tier's
        // head. If current stays null, next is left as it was.
        if (null != cursor.current) {
            if (null != currentLoader) {
                cursor.next = currentLoader;
            } else if (null != (it = cursor.current.getParent2())) {
                cursor.next = it;
            } else if (null != this.parent) {
                it = this.parent.head;
                if (null != it) {
                    cursor.next = it;
                }
            }
        }

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    /**
     * Entry point for a loader's result. Filled loaders are counted and then handed to the cache,
     * shown, started, or kept as a candidate, after which trimQueue runs. Unfilled loaders go to
     * prepareLoader unless the queue is released.
     */
    public void insertLoader(AdLoader loader) {
        final long start = System.currentTimeMillis();

        // An empty tier that is already loading only records filled loaders that are no longer
        // running. Nothing is started or rescheduled.
        if (this.isEmpty() && this.loading) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (loader.filled && !loader.isRunning()) {
                removeLoader(loader);
                recordLoader(context, loader);
                if (canRequestLoad()) {
                    config.requestLoad(this.context);
                }
            }

            final long duration = System.currentTimeMillis() - start;
            if (duration > 1793199080086L) {
                TimingLogger.logElapsed(duration, "", System.out);
            }
            return;
        }

        this.updateNextLoader();

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getSlotId());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        log.append(loader.getAdIndex());
        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // markLoaded on the factory happens before the branch below, so hasPendingLoaders already
        // sees this fill.
        if (loader.filled) {
            incrementCounter(loader);
            loaderFactory.markLoaded();

            // After release, fills no longer compete for display and go to the cache through
            // enqueueLoader.
            if (this.released) {
                enqueueLoader(loader);

                final long duration = System.currentTimeMillis() - start;
                if (duration > 1793199080086L) {
                    TimingLogger.logElapsed(duration, "", System.out);
                }
                return;
            }

            // Other loaders are still pending, so this fill becomes currentLoader without being
            // started. prepareLoader can start it later.
            if (hasPendingLoaders()) {
                if (mode > 1) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    loaderFactory.getCount();
                }

                this.handler2.removeCallbacksAndMessages(null);
                this.started = true;

                removeLoader(loader);
                recordLoader(context, loader);

                moveToFront(loader);
                currentLoader = loader;

                if (canRequestLoad()) {
                    config.requestLoad(this.context);
                }
            } else if (!this.loading && this.canPrecede(loader)) {
                this.handler2.removeCallbacksAndMessages(null);

                this.started = true;
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                removeLoader(loader);
                recordLoader(context, loader);

                moveToFront(loader);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getPlatform();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getSlotId();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getSlotId();

                this.currentLoader = loader;
                startLoading(loader);
                this.loading = true;

                this.loaderFactory.setPriority(priority);
            } else {
                // The candidate moves to the newcomer when there is none, or when the current
                // candidate has a larger ad index. Example: candidate index 3 and newcomer index 1
                // give 3 > 1, so the newcomer replaces it.
                if (null == currentLoader || isHigherPriority(currentLoader, loader)) {
                    currentLoader = loader;
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getPlatform();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getSlotId();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loader.getSlotId();
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader);
                recordLoader(context, loader);
            }

            trimQueue(loader);

            final long duration = System.currentTimeMillis() - start;
            if (duration > 1793199080086L) {
                TimingLogger.logElapsed(duration, "", System.out);
            }
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getPlatform();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        if (mode > 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loader.getSlotId();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loaderFactory.getCount();
        }

        // After release, an unfilled result changes nothing.
        if (this.released) {
            final long duration2 = TimingLogger.elapsed(new byte[]{}, new byte[]{}, start);
            if (duration2 > 1793199080086L) {
                TimingLogger.logElapsed(duration2, "", System.out);
            }
            return;
        }

        this.prepareLoader(loader);

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    /**
     * False when no observable was ever created or all its observers were removed.
     */
    public boolean hasObservers() {
        final long start = System.currentTimeMillis();

        final boolean result = null != this.observable && this.observable.countObservers() > 0;
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
        return result;
    }

    @Override
    public AdCursor getTimeoutInfo() {
        final long start = System.currentTimeMillis();
        AdCursor result = this.findFirstAvailable();

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
        return result;
    }

    /**
     * The delay is timeoutMillis. Any later removeCallbacksAndMessages(null) on handler2 cancels
     * the runnable before it fires.
     */
    public void scheduleTimeout() {
        final long start = System.currentTimeMillis();

        this.handler2.postDelayed(new TimeoutRunnable(this), this.timeoutMillis);
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    @Override
    public void release() {
        final long start = System.currentTimeMillis();
        this.handler2.removeCallbacksAndMessages(null);
        if (null != this.observable) {
            this.observable.deleteObservers();
        }
        super.release();
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    @Override
    public AdLoader findLoader(boolean initialize) {
        final long start = System.currentTimeMillis();

        AdLoader result;
        if (null != (result = takeLoader(initialize))) {
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1793199080086L) {
                TimingLogger.logElapsed(duration, "", System.out);
            }
            return result;
        }

        if (null != parent) {
            result = parent.findLoader(initialize);
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1793199080086L) {
                TimingLogger.logElapsed(duration, "", System.out);
            }
            return result;
        }

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
        return null;
    }

    /**
     * The recursion reaches the root first, so the highest ancestor whose cursor has a current
     * loader wins. Parents that are not AdLoaderQueue are skipped, and otherwise this tier's own
     * cursor is returned even when its current is null.
     */
    public AdCursor findFirstAvailable() {
        final long start = System.currentTimeMillis();

        if (null != parent && parent instanceof AdLoaderQueue) {
            AdCursor first = ((AdLoaderQueue) parent).findFirstAvailable();
            if (null != first.current) {
                final long duration = System.currentTimeMillis() - start;
                if (duration > 1793199080086L) {
                    TimingLogger.logElapsed(duration, "", System.out);
                }
                return first;
            }
        }

        final AdCursor result = cursor;
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
        return result;
    }

    /**
     * With observers, an event carrying this queue as its source is sent and the argument goes
     * unused. Without observers, the argument is overwritten by getBestLoader(), which is
     * initialized if non-null and passed to tryLoad. An AdLoadRunnable4 is then queued on
     * TaskExecutor and a load is requested when config is set.
     */
    public void startLoading(AdLoader loader) {
        final long start = System.currentTimeMillis();

        if (hasObservers()) {
            if (mode > 1) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                loaderFactory.getCount();
            }

            AdEvent event = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.source = this;
            observable.notifyObservers(event);
        } else {
            loader = getBestLoader();
            if (null != loader) {
                loader.initialize();
            }
            tryLoad(loader);

            StringDecoder.decode(new byte[]{}, new byte[]{});
            TaskExecutor.execute(new AdLoadRunnable4(this));

            if (null != this.config) {
                config.requestLoad(this.context);
            }
        }

        flush();

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    @Override
    public void attach(AdLoader loader) {
        final long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getPlatform();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getState())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSlotId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getAdIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        insertLoader(loader);

        if (!this.released) {
            if (null == head) {
                if (hasObservers()) {
                    AdEvent event = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(event);
                }
            } else {
                onInit();
            }
        }

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    /**
     * Creating the observable lazily keeps hasObservers false until the first registration.
     */
    public void registerObserver(Observer observer) {
        final long start = System.currentTimeMillis();
        if (null == this.observable) {
            this.observable = new AdObservable();
        }
        this.observable.addObserver(observer);
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    /**
     * Removes nothing. Only when the factory count is below mode in an acyclic tier does it report
     * failure. Example: mode 2 with count 1 calls notifyFailure, while count 2 takes the middle
     * branch, which only builds strings.
     */
    public void trimQueue(AdLoader loader) {
        final long start = System.currentTimeMillis();
        if (loaderFactory.getCount() < mode && isAcyclic()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loaderFactory.getCount();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            notifyFailure();
        } else if (isAcyclic() && mode > 1 && loaderFactory.getCount() >= mode) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            loaderFactory.getCount();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            isAcyclic();
        }

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    /**
     * True when the factory holds some loaders but not exactly priority of them. Example with
     * priority 3: size 2 is true, while size 3 and size 0 are false.
     */
    public boolean hasPendingLoaders() {
        final long start = System.currentTimeMillis();
        final boolean result = loaderFactory.getSize() > 0
                && loaderFactory.getSize() != priority;
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
        return result;
    }

    @Override
    public void reset() {
        final long start = System.currentTimeMillis();

        this.loaderList.clear();
        if (this.isEmpty()) {
            notifyFailure();
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1793199080086L) {
                TimingLogger.logElapsed(duration, "", System.out);
            }
            return;
        }

        // Off the main thread, the walk is posted as a ResetRunnable. This thread still goes on to
        // the empty check, the timeout decision and the cursor reset below, before that walk has
        // run.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new ResetRunnable(this));
        } else {
            // Applies the same floor-price rule as onLoaderReady, but to every loader in one loop.
            // The successor is read before removeLoader unlinks a dropped loader.
            AdLoader it = this.head;
            while (null != it) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                it.getPlatform();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                it.getSlotId();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                it.getAdSpec().start();
                StringDecoder.decode(new byte[]{}, new byte[]{});

                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(this.getPriority())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                double price = it.getFloorPrice();
                AdLoader fallback = this.fallbackLoader;
                if (null == fallback || fallback.getFloorPrice() < price) {
                    it.loadAd();
                    getConfig().setOptions(this.placement);
                    it = it.getParent2();
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    it.getSlotId();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    this.fallbackLoader.getFloorPrice();
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    AdLoader next = it.getParent2();
                    removeLoader(it);
                    it = next;
                }

                // Reached only for the final loader of the walk, so lastPrice ends up as that
                // loader's floor price.
                if (null == it) {
                    this.lastPrice = price;
                }
            }
        }

        if (this.isEmpty()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            this.notifyFailure();
            final long duration2 = System.currentTimeMillis() - start;
            if (duration2 > 1793199080086L) {
                TimingLogger.logElapsed(duration2, "", System.out);
            }
            return;
        }

        final long start3 = System.currentTimeMillis();
        // the timeout is skipped only while the pending count stays within the priority limit
        boolean warmedup = loaderFactory.getSize() > 0
                && loaderFactory.getSize() <= priority;
        final long duration3 = System.currentTimeMillis() - start3;
        if (duration3 > 1793199080086L) {
            TimingLogger.logElapsed(duration3, "", System.out);
        }

        // Example with priority 2: a factory size of 1 counts as warmed up and no timeout is
        // posted, while a size of 3 or 0 posts one.
        if (!warmedup) {
            scheduleTimeout();
        }

        // Points next at head so hasPending and flushPending can hand the first loader over.
        this.cursor.next = this.head;
        final long duration4 = System.currentTimeMillis() - start;
        if (duration4 > 1793199080086L) {
            TimingLogger.logElapsed(duration4, "", System.out);
        }
    }

    /**
     * Compares ad indexes only: x counts as higher when its index is strictly greater. Equal
     * indexes give false, so insertLoader keeps the existing candidate.
     */
    public boolean isHigherPriority(AdLoader x, AdLoader y) {
        final long start = System.currentTimeMillis();
        final boolean result = x.getAdIndex() > y.getAdIndex();
        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
        return result;
    }

    /**
     * Observers first receive lastPrice if one was recorded. A child tier then clears its log and
     * resets its parent, so failure climbs the chain one tier at a time. Only the root starts a
     * fallback, either through observers, through the best loader, or through an AdFailureNotifier
     * task.
     */
    public void notifyFailure() {
        final long start = System.currentTimeMillis();
        if (hasObservers() && this.lastPrice >= 0.0) {
            AdEvent event = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.value = this.lastPrice;
            observable.notifyObservers(event);
        }

        if (null != this.parent) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            this.log.setLength(0);
            this.parent.reset();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            final long start2 = System.currentTimeMillis();
            if (hasObservers()) {
                AdEvent event = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                observable.notifyObservers(event);
            } else {
                // tryLoad is given null here. started is set only if it reports true.
                AdLoader loader = null;
                if (this.tryLoad(loader)) {
                    this.started = true;
                }
                loader = this.getBestLoader();
                if (null != loader) {
                    // paused and started are both set before AdLoadTask2 runs the best loader on
                    // TaskExecutor.
                    this.paused = true;
                    this.started = true;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    TaskExecutor.execute(new AdLoadTask2(this, loader));
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    TaskExecutor.execute(new AdFailureNotifier(this));
                }

                if (null != this.config) {
                    this.config.requestLoad(this.context);
                }
            }

            this.flush();
            final long duration2 = System.currentTimeMillis() - start2;
            if (duration2 > 1793199080086L) {
                TimingLogger.logElapsed(duration2, "", System.out);
            }

            // Only the root sets loading. Later fills in this queue then skip the
            // start-immediately branch of insertLoader.
            this.loading = true;
        }

        final long duration3 = System.currentTimeMillis() - start;
        if (duration3 > 1793199080086L) {
            TimingLogger.logElapsed(duration3, "", System.out);
        }
    }

    public void flush() {
        final long start = System.currentTimeMillis();

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }

    @Override
    public void prepare(AdLoader loader) {
        final long start = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getPlatform();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getSlotId();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        loader.getFloorPrice();

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getState())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSlotId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        insertLoader(loader);

        if (!this.released) {
            if (null == head) {
                if (hasObservers()) {
                    AdEvent event = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(event);
                }
            } else {
                onInit();
            }
        }

        final long duration = System.currentTimeMillis() - start;
        if (duration > 1793199080086L) {
            TimingLogger.logElapsed(duration, "", System.out);
        }
    }
}
