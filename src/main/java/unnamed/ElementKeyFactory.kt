/*
 * Casts a coroutine context element to KeyedCloseable, giving null for any other element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object ElementKeyFactory : Function1<CoroutineContext.Element, KeyedCloseable?> {
    override fun invoke(element: CoroutineContext.Element): KeyedCloseable? = element as? KeyedCloseable
}
