/*
 * Wraps a category page's root view and the RecyclerView found under R.id.recyclerView.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvanix.chopaaccessib.R

/** The views of a category page: its list. */
class FragmentListBinding(val root: View, val recyclerView: RecyclerView) {
    companion object {
        /**
         * If the id is absent, findViewById returns null and the non-null constructor parameter
         * throws at runtime.
         */
        @JvmStatic
        fun bind(view: View): FragmentListBinding = FragmentListBinding(view, view.findViewById(R.id.recyclerView))
    }
}
