/*
 * Forwards each received value to the wrapped collector, suspending while it emits.
 */
package unnamed

class EmitLambda(
    private val downstream: ValueCollector<Any?>
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        downstream.emit(value)
    }
}
