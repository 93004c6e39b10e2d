/*
 * Suspend function object whose call forwards the collector to contentLoader.loadSession.
 */
package unnamed

class SuspendCallbackLambda(
    private val contentLoader: ContentLoader
) : suspend (SessionCollector) -> Unit {
    override suspend operator fun invoke(collector: SessionCollector) {
        contentLoader.loadSession(collector)
    }
}
