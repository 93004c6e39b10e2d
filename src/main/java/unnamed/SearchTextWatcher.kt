/*
 * Only afterTextChanged acts. Each edit, typed or set in code, calls startStartComposeTask with
 * the whole text and true; a null Editable gives an empty string.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.z.a3.search2.ExtractActivity

/** Searches the audio list as the text changes. */
class SearchTextWatcher(private val activity: ExtractActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.startStartComposeTask(s?.toString().orEmpty(), true)
    }
}
