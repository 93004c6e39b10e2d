/*
 * A static registry: a copy-on-write list of lifecycle listeners, plus an active flag set through
 * setActive.
 */
package unnamed;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the app's activity lifecycle (see LifecycleDispatcher).
 */
public final class ListenerRegistry {

    /**
     * Copy-on-write lets the list be walked while listeners are added or removed, without a
     * ConcurrentModificationException.
     */
    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    public static boolean active;

    private ListenerRegistry() {
    }

    public static void setActive(boolean active) {
        ListenerRegistry.active = active;
    }

    public interface Listener {
        void onCreated(Activity activity);

        void onStarted(Activity activity);

        void onStopped(Activity activity);

        void onActivityDestroyed(Activity activity);
    }
}
