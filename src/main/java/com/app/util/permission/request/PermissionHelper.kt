/*
 * request puts the permissions into a RequestFragment with no view and adds it to the activity
 * synchronously. The fragment asks for them in onCreate, and on the answer it removes itself and
 * reports whether every permission was granted.
 */
package com.app.util.permission.request

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks for runtime permissions from a page and tells the callback whether all were granted. */
object PermissionHelper {

    fun interface Callback {
        fun onResult(granted: Boolean)
    }

    @JvmStatic
    fun request(activity: FragmentActivity, permission: String, callback: Callback, vararg permissions: String) {
        val fragment = RequestFragment()
        // The required first argument guarantees at least one permission: request(a, CAMERA, cb,
        // RECORD_AUDIO) asks for both.
        fragment.permissions = arrayOf(permission, *permissions)
        fragment.callback = callback
        // commitNow brings the fragment to onCreate before returning, so the request starts at
        // once; allowing state loss lets this run even after the activity has saved its state.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNowAllowingStateLoss()
    }

    /** A fragment without a view that holds one request and its answer. */
    class RequestFragment : Fragment() {
        var permissions: Array<String> = emptyArray()
        var callback: Callback? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // Request code 1 is fixed; each request gets its own fragment, so answers do not mix.
            @Suppress("DEPRECATION")
            requestPermissions(permissions, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // An empty result, which the system gives when the request is interrupted, counts as
            // refused.
            callback?.onResult(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }
}
