/*
 * Tracks one tier's load through a handler on the main looper. startLoad records every loader
 * reached from the dispatcher's head through its parent links, arms a timeout message for each
 * loader and starts the head. setActive cancels a loader's timeout once it answers. trackLoad and
 * removeLoader drop the loader from the entries map and from the dispatcher's pending list, and
 * clear loading once that list is empty. canPrecede walks loadOrder to decide whether a loader may
 * deliver yet.
 */
package unnamed;

import android.os.Looper;

import com.a1.p.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The loading state of a waterfall tier: the loaders it started and has not heard from, in their order, and the
 * timeout of each; a loader that does not answer in time counts as failed.
 */
public class LogSink implements StateHolder {

    /**
     * Timeout messages carry the loader as obj, so removeMessages in setActive cancels only that
     * loader's timeout.
     */
    private static final int MSG_TIMEOUT = 4;

    public final AdLoaderBase dispatcher;
    public final LoaderHandler handler;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean loadsActive = new AtomicBoolean(false);
    public final Map<AdLoader, PendingLoader> entries = new ConcurrentHashMap<>();
    public List loadOrder = new ArrayList<PendingLoader>();
    public String label;
    public String tag;
    public String trace2;
    public String key;
    public String slotId;

    public LogSink(AdLoaderBase dispatcher) {
        this.dispatcher = dispatcher;
        this.handler = new LoaderHandler(this, Looper.getMainLooper(), dispatcher);
    }

    /** Asks for the tier to start; a tier that is already loading is not started twice. */
    public void requestLoad(String slotId) {
        handler.obtainMessage(2, 0, 0, slotId).sendToTarget();
    }

    /** Starts every loader of the tier, one after another, each with its timeout. */
    @SuppressWarnings("unchecked")
    public void startLoad(String slotId, int taskId) {
        loading.set(true);
        this.slotId = slotId;
        List<PendingLoader> order = new ArrayList<>();
        List<PendingLoader> pending = new ArrayList<>();
        // Follows getParent2 from head until null, and every loader's own loadTimeoutMs is armed
        // before the head starts.
        for (AdLoader loader = dispatcher.head; loader != null; loader = loader.getParent2()) {
            PendingLoader entry = new PendingLoader(loader);
            order.add(entry);
            pending.add(entry);
            entries.put(loader, entry);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, loader), loader.loadTimeoutMs);
        }
        loadOrder = order;
        dispatcher.list3 = pending;
        if (dispatcher.head != null) {
            dispatcher.onLoaderReady(dispatcher.head);
        }
    }

    /** A loader answered: its timeout is off. */
    public void setActive(AdLoader loader, boolean filled) {
        handler.removeMessages(MSG_TIMEOUT, loader);
        // hasListener marks the loader as answered, and canPrecede reads this flag.
        loader.hasListener = true;
    }

    public void trackLoad(AdLoader loader, boolean filled) {
        removeLoader(loader);
        if (dispatcher.list3 == null || dispatcher.list3.isEmpty()) {
            loading.set(false);
        }
    }

    /** A loader timed out: it counts as failed. */
    public void updateLoader(AdLoader loader, boolean filled) {
        if (!filled && !loader.isFinished()) {
            // Only a loader that is not yet finished is logged, with -2 and the slot id, and then
            // marked finished, so a later timeout for it has no effect.
            loader.logMessage(-2, slotId);
            loader.markFinished();
        }
    }

    public void removeLoader(AdLoader loader) {
        PendingLoader entry = entries.remove(loader);
        if (dispatcher.list3 != null && entry != null) {
            dispatcher.list3.remove(entry);
        }
    }

    /** {@code loader} may give its ad when every loader before it in the tier answered without one. */
    public boolean canPrecede(AdLoader loader) {
        // Example: with order A, B, C, canPrecede(C) is true only if A and B both answered and
        // neither filled; if A filled or has not answered, the result is false. A loader that is
        // not in the list gets true once every entry passes.
        for (Object item : loadOrder) {
            AdLoader before = ((PendingLoader) item).loader;
            if (before == loader) {
                return true;
            }
            if (!before.hasListener || before.filled) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void onLoadFinished(AdLoader loader) {
        if (trace2 != null) {
            // Appends only when trace2 was set beforehand; a null trace stays null.
            trace2 = trace2 + " " + loader.getSlotId();
        }
    }
}
