/*
 * Receives the result of a permission request for ExtractActivity. When permission is granted, it
 * starts VideoListLoader through CoroutineLauncher in the activity's lifecycleScope. When it is
 * denied, it shows a short toast instead.
 */
package unnamed

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.z.a3.search2.ExtractActivity

class PermissionResultCallback(private val host: ExtractActivity): ActivityResultCallback<Boolean> {
  override fun onActivityResult(result: Boolean) {
    val granted = result as Boolean
    val mActivity = host
    if (granted) {
      CoroutineLauncher.launch(mActivity.lifecycleScope, null, null, VideoListLoader(mActivity, null), 3, null)
    } else {
      Toast.makeText(mActivity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), Toast.LENGTH_SHORT).show()
    }
  }

}
