/*
 * Abstract coroutine context element that is also Closeable; its companion key lets lookups by the
 * ContextElement key return it typed as KeyedCloseable.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

abstract class KeyedCloseable: ContextElement(), Closeable {
  @OptIn(ExperimentalStdlibApi::class)
  companion object ContextKey: AbstractCoroutineContextKey<ContextElement, KeyedCloseable>(
    ContextElement, ElementKeyFactory)

}
