/*
 * Tests by name whether an activity belongs to a class, falling back to its binary name when no
 * canonical name exists.
 */
package unnamed

import android.app.Activity

object ActivityClassMatcher {
    @JvmField
    var flag = false

    fun isActivityOf(activity: Activity, clazz: Class<*>): Boolean = activity.getLocalClassName().contains(clazz.canonicalName ?: clazz.name)
}
