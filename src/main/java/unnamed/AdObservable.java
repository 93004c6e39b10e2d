/*
 * Marks itself changed before every notify, because Observable skips notifying otherwise.
 */
package unnamed;

import java.util.Observable;

/** The tier side of {@link ChainObserver}: every event reaches the observers. */
public class AdObservable extends Observable {

    public void notifyObservers(AdEvent event) {
        setChanged();
        super.notifyObservers(event);
    }
}
