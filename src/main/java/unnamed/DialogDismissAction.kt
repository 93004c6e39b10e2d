/*
 * Reports true to the dialog's callback, if one is set, then dismisses the dialog.
 */
package unnamed

class DialogDismissAction(private val dialog: CallbackDialog) : () -> Unit {
    override fun invoke() {
        dialog.callback?.invoke(true)
        dialog.dismiss()
    }
}
