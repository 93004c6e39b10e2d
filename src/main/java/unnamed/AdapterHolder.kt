/*
 * A base that keeps a nullable adapter reference, open for subclasses and Java callers to set.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Holds the adapter of a list whose items [SpacingItemDecoration] spaces. */
open class AdapterHolder {
    @JvmField
    var formats: RecyclerView.Adapter<*>? = null
}
