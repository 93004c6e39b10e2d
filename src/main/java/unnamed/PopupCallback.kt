/*
 * Opens the keyboard when an XPopup shows. It searches the popup's view tree depth-first for the
 * first EditText, focuses it and asks the input method to show the soft keyboard. Creation and
 * dismissal do nothing.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.children
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/** An input popup's callback: once shown, the keyboard opens on its first input. */
class PopupCallback : XPopupCallback {
    override fun onCreated(popupView: BasePopupView) {
    }

    override fun onShow(popupView: BasePopupView) {
        // A popup with no EditText returns silently and no keyboard is requested.
        val input = findInput(popupView) ?: return
        input.requestFocus()
        val keyboard = popupView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus comes first because the input method shows the keyboard only for the focused view.
        // SHOW_IMPLICIT is a request that the system may decline.
        keyboard.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onDismiss(popupView: BasePopupView) {
    }

    private fun findInput(view: android.view.View): EditText? {
        // Pre-order search: the first EditText in child order wins, and deeper levels of an
        // earlier child come before later siblings.
        if (view is EditText) return view
        if (view is android.view.ViewGroup) {
            for (child in view.children) {
                findInput(child)?.let { return it }
            }
        }
        return null
    }
}
