/*
 * Responds to integer state changes by choosing which panels of the activity's ad view holder are
 * shown, and logs the activity's duration through its view model in each of the four handled
 * states. States 4 and 3 each end with one visible panel, error or empty. State 2 only clears the
 * placeholders, and state 1 shows the loading view and starts loading ads into both containers.
 * Each access casts adViewHolder to AdViewHolder, so it must hold that type when a state arrives.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.s2.b5.ShortcutBridgeActivity

/**
 * Observes the visibility state of the current activity.
 * Adjusts UI components and triggers actions based on different state values.
 */
class VisibilityStateObserver(@JvmField val owner: ShortcutBridgeActivity) : Observer<Int?> {
    /**
     * A null value or any value outside 1 to 4 matches no branch, so the views keep their previous
     * visibility and nothing is logged.
     */
    override fun onChanged(value: Int?) {
        val activity = owner
        when (value) {
            // State 4 leaves only the error view visible and also hides the progress view.
            4 -> {
                activity.viewModel.logDuration(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.duration)
                (activity.adViewHolder as AdViewHolder).firstView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).loadingView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).adContainer.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).secondContainer.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).emptyView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).errorView.visibility = View.VISIBLE
                (activity.adViewHolder as AdViewHolder).progressView.visibility = View.GONE
            }
            3 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                activity.viewModel.logDuration(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.duration)
                // When a marker is present it is cancelled before the empty view is shown; a null
                // marker skips this step.
                activity.marker?.let { marker -> CancelUtils.cancel(marker) }
                (activity.adViewHolder as AdViewHolder).firstView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).loadingView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).adContainer.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).secondContainer.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).emptyView.visibility = View.VISIBLE
                (activity.adViewHolder as AdViewHolder).errorView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).progressView.visibility = View.GONE
            }
            // State 2 hides the placeholder panels but leaves the two ad containers and the
            // progress view as earlier states set them.
            2 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                activity.viewModel.logDuration(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.duration)
                (activity.adViewHolder as AdViewHolder).firstView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).emptyView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).loadingView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).errorView.visibility = View.GONE
            }
            // State 1 shows only the loading view and hides both ad containers, which are then
            // passed to loadAds to be filled.
            1 -> {
                (activity.adViewHolder as AdViewHolder).firstView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).loadingView.visibility = View.VISIBLE
                (activity.adViewHolder as AdViewHolder).adContainer.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).secondContainer.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).emptyView.visibility = View.GONE
                (activity.adViewHolder as AdViewHolder).errorView.visibility = View.GONE
                // The duration is logged before the load starts, not after it.
                activity.viewModel.logDuration(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.duration)
                val mViewModel = activity.viewModel
                val mAdContainer = (activity.adViewHolder as AdViewHolder).adContainer
                val mSecondAdContainer = (activity.adViewHolder as AdViewHolder).secondContainer
                // Every arrival of state 1 reaches this call, so each one starts another ad load.
                mViewModel.loadAds(activity, mAdContainer, mSecondAdContainer)
            }
        }
    }
}
