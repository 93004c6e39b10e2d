/*
 * Dismisses the held PulseDialog on each call and ignores its AdInfo2 argument.
 */
package unnamed

import com.z.a3.search.PulseDialog

class ItemClickLambda(private val pulseDialog: PulseDialog) : Function1<AdInfo2, Unit> {
    override fun invoke(adInfo: AdInfo2) {
        pulseDialog.dismiss()
    }
}
