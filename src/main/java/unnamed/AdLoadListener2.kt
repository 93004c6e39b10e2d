/*
 * Forwards ad lifecycle callbacks to an AdLoaderViewModel and its container view. A successful
 * load hands an AdLoadListenerAction to the main thread. Reload, failure and close all end the
 * load the same way, through AdLoaderViewModel.finishLoad with this listener's view model and
 * container.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

internal class AdLoadListener2(
    private val container: ViewGroup,
    private val viewModel: AdLoaderViewModel,
    private val activity: Activity
) : AdListenerBase() {
    override fun onAdLoaded() {
        try {
            // The action is scheduled with ThreadUtils.runOnMainThread so its view work runs on
            // the main thread. Any exception thrown while scheduling is caught below and does not
            // leave onAdLoaded.
            ThreadUtils.runOnMainThread(AdLoadListenerAction(container, viewModel, activity))
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
        }
    }

    /** Moves the view model to state 2 unless it is already there. */
    override fun markLoading() {
        if (viewModel.loadState != 2) {
            viewModel.stateData.postValue(2)
        }
    }

    override fun reload() {
        AdLoaderViewModel.finishLoad(viewModel, container)
    }

    override fun onAdFailed(error: String) {
        AdLoaderViewModel.finishLoad(viewModel, container)
    }

    override fun onAdClosed() {
        AdLoaderViewModel.finishLoad(viewModel, container)
    }

    override fun onAdAttached(viewWrapper: AdInfo2?) {
        super.onAdAttached(viewWrapper)
        DynamicShortcutHelper
        DynamicShortcutHelper
    }
}
