/*
 * Listener that asks the view model to post its state when the ad closes.
 */
package unnamed

/** The page's full-screen ad ended: the page leaves its loading state. */
internal class AdCallback2(private val viewModel: AdLoaderViewModel) : AdListenerBase() {
    override fun onAdClosed() {
        viewModel.postState()
    }
}
