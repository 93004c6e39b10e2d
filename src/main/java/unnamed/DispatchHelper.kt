/*
 * Resumes a continuation with the given result by calling its resumeWith directly.
 */
package unnamed

import kotlin.coroutines.Continuation

object DispatchHelper {
    /** Resumes through the continuation's own dispatcher when it is an intercepted one. */
    @JvmStatic
    fun <T> dispatch(continuation: Continuation<T>, result: Result<T>) {
        continuation.resumeWith(result)
    }
}
