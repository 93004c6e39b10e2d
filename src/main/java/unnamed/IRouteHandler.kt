/*
 * A route handler reports whether it intercepts an activity, an identifying tag and the items it
 * holds pending.
 */
package unnamed

import android.app.Activity

/** Handles the app's routes: whether it takes an activity's route, its tag and the items it holds back. */
interface IRouteHandler {
    fun isInterceptable(activity: Activity): Boolean

    fun getTag(): String

    fun getPendingItems(): List<Any?>
}
