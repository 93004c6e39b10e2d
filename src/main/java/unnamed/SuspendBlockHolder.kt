/*
 * Shares one SuspendBlock instance, typed as a function of collector, value and continuation.
 */
package unnamed

import kotlin.coroutines.Continuation

object SuspendBlockHolder {
  @JvmField
  val suspendBlock: Function3<ValueCollector<Any?>, Any?, Continuation<Unit>, Any?> =
    SuspendBlock() as Function3<ValueCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
