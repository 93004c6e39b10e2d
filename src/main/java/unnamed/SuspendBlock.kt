/*
 * At run time a suspend function takes its continuation as an extra last argument. The cast lets
 * invoke call emit with that continuation directly, so the result may be the suspension marker
 * instead of Unit.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Emits a value to a collector: the suspending `emit` as a plain three-argument function. */
class SuspendBlock : Function3<ValueCollector<Any?>, Any?, Continuation<Unit>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: ValueCollector<Any?>, value: Any?, continuation: Continuation<Unit>): Any? =
        (ValueCollector<Any?>::emit as Function3<ValueCollector<Any?>, Any?, Continuation<Unit>, Any?>)
            .invoke(collector, value, continuation)
}
