/*
 * Hides the fragment's progress bar through AdLoadHelper, but only while the fragment still has a
 * view, since the binding belongs to that view.
 */
package unnamed

/** Hides the loading bar once the local tracks are shown. */
class DelayedLoadAction(private val fragment: ItemSearchFragment) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            AdLoadHelper.hideView(fragment.binding.progressBar)
        }
    }
}
