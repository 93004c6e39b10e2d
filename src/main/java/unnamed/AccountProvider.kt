/*
 * Declares an ARouter provider for getting a token, navigating to a route and checking login
 * status.
 */
package unnamed

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

interface AccountProvider : IProvider {
    fun getToken(): String
    fun navigate(activity: Activity, route: String)

    fun checkLogin(callback: (Boolean) -> Unit)
}
