/*
 * A function object that hands each tapped SearchResult to the activity's submitSearch, so it fits
 * where a (SearchResult) -> Unit is expected.
 */
package unnamed

import com.z.a3.search.SearchActivity2

/** A listed track tapped: it plays, or pauses when it is the one playing. */
class ResultItemClickListener(private val activity: SearchActivity2) : (SearchResult) -> Unit {
    override fun invoke(result: SearchResult) {
        activity.submitSearch(result)
    }
}
