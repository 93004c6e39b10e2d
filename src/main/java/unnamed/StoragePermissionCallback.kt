/*
 * Handles the answer to one permission request for ExtractActivity. The answer is stored on the
 * activity, a grant starts a compose task with the current search text, and a refusal shows a
 * short toast.
 */
package unnamed

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.z.a3.search2.ExtractActivity

/** With the audio permission, lists the audio that matches the search. */
class StoragePermissionCallback(private val activity: ExtractActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        activity.checkPermission = granted
        if (granted) {
            // A null search text becomes an empty string, and false is passed as the task's second
            // argument.
            activity.startStartComposeTask(activity.binding.searchInput.text?.toString().orEmpty(), false)
        } else {
            Toast.makeText(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
        }
    }
}
