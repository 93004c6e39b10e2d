/*
 * Implements IRouteHandler, where only handleJsonRoute has real logic. It reads three fields from
 * a JSON object, and when the first matches a decoded value it passes through three checks: device
 * readiness, a stored MMKV boolean, then the shared PromptState.shown flag. Only when all three
 * allow it does it open an ARouter page. isActivityReady delegates to DialogHelper2, and the
 * remaining members return fixed values.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

class RouteHandler : IRouteHandler {
    fun handleJsonRoute(data: JSONObject): Boolean {
        // JSONObject.optString returns an empty string rather than null for a missing key, so the
        // comparison below never sees null.
        val path = data.optString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        val target = data.optString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        val type = data.optString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )

        if (path == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val msg = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            val event = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )

            // Navigation is considered only once DeviceInfo2 reports ready. Otherwise the route is
            // still treated as handled.
            if (!DeviceInfo2.isReady()) {
                // Only decodes strings; the results are not used
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            } else {
                val configKey = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                // A stored true under configKey suppresses the page. A missing key reads as false,
                // so by default the check moves on to the prompt flag.
                if (MmkvStore.getBooleanOr(configKey, false)) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                } else {
                    // PromptState.shown is shared state. After the first navigation sets it, later
                    // matching routes open nothing.
                    if (PromptState.shown) {
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    } else {
                        PromptState.shown = true
                        ARouter.getInstance().build(
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        ).navigation()
                    }
                }
            }
            // True means the path was recognised, not that a page opened. Every inner branch ends
            // here.
            return true
        }
        // Any other path, including a missing one, is reported as unhandled.
        return false
    }

    /**
     * Fixed answers: this handler never intercepts or blocks an activity.
     */
    override fun isInterceptable(activity: Activity): Boolean {
        return false
    }

    fun isBlocked(activity: Activity): Boolean {
        return false
    }

    fun init(context: Context?) {
    }

    fun isActivityReady(activity: AppCompatActivity): Boolean {
        return DialogHelper2.check(activity)
    }

    fun createDialog(activity: AppCompatActivity): AppCompatDialogFragment? {
        return null
    }

    fun showDialog(manager: FragmentManager, index: Int) {
    }

    fun dismissDialog(activity: AppCompatActivity) {
    }

    override fun getTag(): String {
        return ""
    }

    fun reset() {
    }

    override fun getPendingItems(): List<Any?> {
        return emptyList()
    }
}
