/*
 * Casts a coroutine context element to ContextElement, or yields null otherwise.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ElementCaster : Function1<CoroutineContext.Element, ContextElement?> {
    override fun invoke(element: CoroutineContext.Element): ContextElement? = element as? ContextElement
}
