/*
 * A Dialog with a nullable callback that takes a Boolean; it stays null until a caller sets it.
 */
package unnamed

import android.app.Dialog
import android.content.Context

/** A dialog that answers its caller through [callback]. */
open class CallbackDialog(context: Context) : Dialog(context) {
    var callback: ((Boolean) -> Unit)? = null
}
