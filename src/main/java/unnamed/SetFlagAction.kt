/*
 * When invoked, runs the host's performSearch with false.
 */
package unnamed

import com.z.a3.search.SearchActivity2

class SetFlagAction(private val host: SearchActivity2) : Function0<Unit> {
    override fun invoke() {
        host.performSearch(false)
    }
}
