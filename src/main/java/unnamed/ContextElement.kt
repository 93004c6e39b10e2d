/*
 * All subclasses share the companion Key, so a context holds at most one of them and
 * context[ContextElement] finds it.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class ContextElement : AbstractCoroutineContextElement(ContextElement) {
    companion object Key : CoroutineContext.Key<ContextElement>
}
