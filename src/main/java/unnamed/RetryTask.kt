/*
 * A Runnable that only calls the view model's postState when run.
 */
package unnamed

/** The page stops waiting for its other ad. */
internal class RetryTask(private val viewModel: AdLoaderViewModel) : Runnable {
    override fun run() {
        viewModel.postState()
    }
}
