/*
 * Exposes the coroutine context that an implementer runs its work in.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ContextHolder {
    CoroutineContext getCoroutineContext();
}
