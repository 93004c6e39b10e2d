/*
 * Value stream that can be re-dispatched onto another coroutine context with chosen buffering.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface Dispatcher2<T> extends ValueStream<T> {
   ValueStream<T> dispatch(CoroutineContext context, int capacity, BufferOverflow overflowStrategy);
}
