/*
 * Reports whether an activity is neither finishing nor destroyed, so that a dialog can still be
 * attached to it.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

object DialogHelper2 {

    /** Whether the activity can still show a dialog. */
    @JvmStatic
    fun check(activity: AppCompatActivity): Boolean = !activity.isFinishing && !activity.isDestroyed
}
