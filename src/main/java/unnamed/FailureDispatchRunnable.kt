/*
 * Runs a failure on each waiting cache entry's callback, then passes a non-empty message that
 * differs from a decoded string to ToastUtils.
 */
package unnamed

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils

class FailureDispatchRunnable(private val items: ArrayList<CacheHub.CachedItem>?, private val message: String?) : Runnable {
    public override fun run() {
        // A null list skips the callbacks but still reaches the message check below.
        if (items != null) {
            for (v in items) {
                var vv = v.callback
                vv.onFailure(StringDecoder.ResourceDescriber(byteArrayOf() , byteArrayOf())
                , message)
            }
        }

        if (!TextUtils.isEmpty(message) && !StringDecoder.ResourceDescriber(byteArrayOf() ,
                byteArrayOf()
            ).equals(message)) {
            ToastUtils.蔇瘖爔鳎皈姏郒酇备乙委眏(message)
        }
    }
}
