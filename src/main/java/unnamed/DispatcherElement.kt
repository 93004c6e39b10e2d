package unnamed

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor

abstract class DispatcherElement() : ContinuationInterceptor {
    // Lets a lookup by the ContinuationInterceptor key also match this element
    @OptIn(ExperimentalStdlibApi::class)
    companion object ResourceDescriber : AbstractCoroutineContextKey<ContinuationInterceptor, DispatcherElement>(
        ContinuationInterceptor.Key,
        { it as? DispatcherElement }
    )
}
