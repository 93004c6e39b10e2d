/*
 * Contract for registering and unregistering LifecycleObserver instances.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface ObserverRegistry {

    void addObserver(LifecycleObserver observer);

    void removeObserver2(LifecycleObserver observer);
}
