/*
 * Shows a failure message through the dialog, which is cast to BaseActivity2 on each call.
 */
package unnamed

import com.base.ui.activity.BaseActivity2
import com.z.a3.search.PulseDialog

/** The reward video could not show: the sheet stays, with the reason. */
class PulseDialogActionCallback(@JvmField val dialog: PulseDialog) : (String) -> Unit {
    override fun invoke(message: String) {
        (dialog as BaseActivity2<*>).showMessage(message)
    }
}
