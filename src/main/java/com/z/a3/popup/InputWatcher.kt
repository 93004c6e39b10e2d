/*
 * Acts only once an edit is complete; the first two TextWatcher callbacks do nothing.
 */
package com.z.a3.popup

import android.text.Editable
import android.text.TextWatcher

/** Confirm is enabled while a name is typed. */
class InputWatcher(private val popup: InputPopup) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // isNullOrBlank is true for null, empty or whitespace-only text such as "  ", so any of
        // these disables confirm.
        popup.binding.tvConfirm.isEnabled = !s.isNullOrBlank()
    }
}
