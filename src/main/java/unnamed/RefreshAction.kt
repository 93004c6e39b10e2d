/*
 * Callable object that calls handleBack on its activity when invoked.
 */
package unnamed

import com.z.a3.search2.ExtractActivity

class RefreshAction(private val activity: ExtractActivity) : () -> Unit {
    override fun invoke() { refresh() }
    fun refresh() {
        activity.handleBack()
    }
}
