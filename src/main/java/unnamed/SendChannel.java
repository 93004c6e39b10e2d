/*
 * Declares a channel that accepts elements through send or offer and can be closed with a cause.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SendChannel<E> {

    Object send(E element, Continuation<? super Unit> continuation);

    boolean close(Throwable cause);

    boolean offer(E element);
}
