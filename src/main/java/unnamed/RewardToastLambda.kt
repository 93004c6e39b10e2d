/*
 * Runs as a no-argument callback that reads the shared boolean only when invoked, so a value set
 * after construction still decides the outcome.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import com.z.a3.search.PulseDialog
import kotlin.jvm.internal.Ref

/**
 * 奖励结果回调
 * 获得奖励时记录标记、提示并关闭页面，否则仅提示
 */
class RewardToastLambda(
    private val hasReward: Ref.BooleanRef,
    private val dialog: PulseDialog
) : () -> Unit {
    override fun invoke() {
        if (hasReward.element) {
            MmkvStore.kv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            // Duration 0 is Toast.LENGTH_SHORT; the dialog serves as both context and the activity
            // to finish.
            Toast.makeText(dialog, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0).show()
            (dialog as Activity).finish()
        } else {
            Toast.makeText(dialog, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0).show()
        }
    }
}
