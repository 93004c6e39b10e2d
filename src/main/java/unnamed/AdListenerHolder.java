/*
 * Holds extra AdListener2 instances that every loader of one load notifies.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners that every loader of one load tells besides its controller. */
public class AdListenerHolder {

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while the list is being iterated,
     * without a ConcurrentModificationException.
     */
    public final List<AdListener2> listeners = new CopyOnWriteArrayList<>();
}
