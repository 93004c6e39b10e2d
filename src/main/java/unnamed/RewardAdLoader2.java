/*
 * Relies on fields and steps inherited from AbstractAdChain. The node counts as ready when its
 * loadQueue state is 1. finish and handle first reattach currentUnit and units to the config's
 * MultiAdListener, then send success or failure to each of them.
 */
package unnamed;

import java.util.List;

/**
 * The node of one position in the search over the positions that load together: it starts the position's
 * controller, hears its result first, and gives the result on when the search says so.
 */
public class RewardAdLoader2 extends AbstractAdChain {

    public final AdConfig4 slot;
    public final String position;
    public TreeNode.Stats stats;

    public RewardAdLoader2(AdCacheManager manager, AdController3 controller, AdConfig4 slot, String position) {
        super(manager, controller, 0);
        this.slot = slot;
        this.position = position;
    }

    @Override
    public void expand() {
        // launch runs only when canStart allows it; otherwise expand does nothing.
        if (canStart()) {
            launch();
        }
    }

    @Override
    public boolean isReady() {
        // A null queue, or any state other than 1, counts as not ready.
        return loadQueue != null && loadQueue.state == 1;
    }

    @Override
    public void cancel() {
        // Sets the flag, then cancels the timeout; nothing here stops a load that is already under
        // way.
        cancelled = true;
        cancelTimeout();
    }

    @Override
    public void attachStats(TreeNode.Stats stats) {
        this.stats = stats;
    }

    @Override
    public void finish() {
        List<AdListener2> listeners = restore();
        // currentUnit hears the result before the other units, and a null currentUnit is skipped.
        if (currentUnit != null) {
            currentUnit.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                listener.onAdLoaded();
            }
        }
    }

    @Override
    public void handle() {
        List<AdListener2> listeners = restore();
        // The failure reason is the queue's errorMessage, or null when there is no queue.
        String reason = loadQueue != null ? loadQueue.errorMessage : null;
        if (currentUnit != null) {
            currentUnit.onAdFailed(reason);
        }
        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                listener.onAdFailed(reason);
            }
        }
    }

    /** Gives the controller's listener back to the position. */
    private List<AdListener2> restore() {
        // Listeners are reattached only while a pendingTask exists. pendingTask is then cleared,
        // so a second finish or handle skips the reattaching but still returns units.
        if (config != null && pendingTask != null) {
            MultiAdListener wrapper = config.getHandler();
            wrapper.setPrimaryListener(currentUnit);
            wrapper.setListeners(units);
        }
        pendingTask = null;
        return units;
    }

    @Override
    public void update(int code, double value) {
        onStateChanged(code, value);
    }
}
