/*
 * A page base that inflates the layout getLayoutId names into rootView and calls lazyFetchData
 * once per view, on the first resume after the view is built. Tearing the view down clears the
 * flag, so a rebuilt view fetches again.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A page that inflates its layout and fetches its data the first time it is shown (resumed).
 */
abstract class BaseFragment : ListItem() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    var dataFetched = false

    abstract fun getLayoutId(): Int

    abstract fun lazyFetchData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        if (!dataFetched) {
            dataFetched = true
            lazyFetchData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataFetched = false
    }

    /** Opens the page over this one; back returns here. */
    fun navigate(fragment: androidx.fragment.app.Fragment) {
        // Adds the page over android.R.id.content, the activity's content root, without removing
        // this one; requireActivity throws if the page is detached, and commit runs the
        // transaction later, not at once.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commit()
    }
}
