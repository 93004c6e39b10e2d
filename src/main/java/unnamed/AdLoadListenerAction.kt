/*
 * Runnable that makes a container visible and shows the ad held for it in AdLoaderViewModel.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** Shows the page's ad that filled this container. */
internal class AdLoadListenerAction(
    private val container: ViewGroup,
    private val viewModel: AdLoaderViewModel,
    private val activity: Activity
) : Runnable {
    override fun run() {
        // Does nothing, not even making the container visible, once the Activity is finishing.
        if (activity.isFinishing) return
        // The secondary ad is chosen only when its view sits in this exact container (compared by
        // reference); every other case uses the primary ad.
        val ad = if (viewModel.secondaryAd?.view?.container === container) viewModel.secondaryAd else viewModel.primaryAd
        container.visibility = View.VISIBLE
        // If the chosen ad is null, the container is shown empty.
        ad?.show(activity)
    }
}
