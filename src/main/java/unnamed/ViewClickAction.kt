/*
 * A no-argument function object that, when invoked, clicks the host activity's panel after casting
 * it to LinearLayout.
 */
package unnamed

import android.widget.LinearLayout
import com.app.scroll.HostActivity
import com.core.common.ui.base.BaseActivity2

class ViewClickAction(private val owner: HostActivity) : () -> Unit {
    override fun invoke() {
        val host: BaseActivity2 = owner
        val selector = HostActivity.sortedSelector
        ((host.holder as HostViewHolder).panel as LinearLayout).performClick()
    }
}
