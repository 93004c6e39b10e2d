/*
 * Forwards content-view and intent setters to the wrapped Activity; construction only reads the
 * activity's intent and keeps nothing.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View

class ActivityViewHelper(val activity: Activity) {

    init {
        activity.intent
    }

    fun setContentView(view: View) {
        activity.setContentView(view)
    }

    fun setIntent(intent: Intent){
        activity.setIntent(intent)
    }
}
