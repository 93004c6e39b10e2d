/*
 * Declares an ARouter provider contract that inspects activities, decides whether each is allowed,
 * blocked or redirected, and releases its resources.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.template.IProvider

open interface ActivityInterceptor : IProvider {
    fun getActivity(): AppCompatActivity?

    fun isAllowed(activity: Activity): Boolean

    fun shouldBlock(activity: Activity): Boolean

    fun shouldRedirect(activity: Activity): Boolean

    fun release()
}
