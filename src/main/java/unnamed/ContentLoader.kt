/*
 * Declares one suspending call, so it runs only inside a coroutine or another suspend function.
 */
package unnamed

/** Loads a session's content into a collector. */
interface ContentLoader {
    suspend fun loadSession(collector: SessionCollector)
}
