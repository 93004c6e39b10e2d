/*
 * Callback that, when invoked, sets the shared boolean holder to true.
 */
package unnamed

import kotlin.jvm.internal.Ref

class RewardFlagSetter(
    private val hasReward: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() = setFlag()

    private fun setFlag() {
        hasReward.element = true
    }
}
