/*
 * Hides the fragment's ad image view through AdLoadHelper, but only while the fragment still has a
 * view.
 */
package unnamed

/** Hides the local media page's loading image once the list is shown. */
class DelayedTask4(private val fragment: AdListFragment) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            AdLoadHelper.hideView(fragment.binding.adImageView)
        }
    }
}
