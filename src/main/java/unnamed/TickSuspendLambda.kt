/*
 * Forwards each tick value to onTick. A null onTick makes every call a no-op.
 */
package unnamed

class TickSuspendLambda(
    private val onTick: ((Int) -> Unit)?
) : suspend (Int) -> Unit {

    override suspend fun invoke(i: Int) {
        onTick?.invoke(i)
    }
}
