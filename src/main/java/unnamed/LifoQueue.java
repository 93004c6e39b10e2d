/*
 * Redirects offer to offerFirst, so taking from the head returns the most recently offered item.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingDeque;

/** A task queue that runs the newest task first: what is offered goes to its head. */
public class LifoQueue<T> extends LinkedBlockingDeque<T> {

    @Override
    public boolean offer(T element) {
        return offerFirst(element);
    }
}
