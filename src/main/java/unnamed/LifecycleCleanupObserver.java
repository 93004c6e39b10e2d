/*
 * When the observed lifecycle owner is destroyed, removes one ProgressListener from the shared
 * ListenerRegistry list. It turns the registry off once that list is empty. Every other lifecycle
 * event does nothing.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class LifecycleCleanupObserver implements LifecycleEventObserver {
    public final ProgressListener target;

    public LifecycleCleanupObserver(ProgressListener listener) {
        this.target = listener;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ProgressListener listener = this.target;
        long t0 = System.currentTimeMillis();
        if (event == Lifecycle.Event.ON_DESTROY) {
            PerfLogger.builderOf(new byte[]{}, new byte[]{}).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(listener).toString();
            long t1 = System.currentTimeMillis();
            List list = ListenerRegistry.listeners;
            // List.remove drops only the first matching entry, so a listener added twice is still
            // listed once afterwards.
            list.remove(listener);
            // Example: removing the only listener leaves size 0 and calls setActive(false). With
            // two listeners, one is left and the registry stays on.
            if (list.size() == 0) {
                ListenerRegistry.setActive(false);
            }
            long elapsed1 = System.currentTimeMillis() - t1;
            if (elapsed1 > 1793199080007L) {
                PerfLogger.logIfSlow(elapsed1, "", System.out);
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1793199080007L) {
            PerfLogger.logIfSlow(elapsed, "", System.out);
        }
    }
}
