package unnamed

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.a1.p.x3.webbridge.WebViewActivity
import com.s2.b5.ShortcutBridgeActivity
import com.s2.b5.ShortcutHomeActivity
import com.s2.b5.ShortcutTrampolineActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

/**
 * Dynamic Shortcut Helper.
 *
 * Manages dynamic shortcuts that appear when long-pressing the App icon,
 * with Sensors SDK event tracking when a shortcut is added.
 */
object DynamicShortcutHelper {

    // ==================== Constants ====================

    @JvmField
    val ACTION_LAUNCH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val ACTION_RESOLVE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** Shortcut types */
    @JvmField
    val TYPE_SCAN = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val TYPE_SETTINGS = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val TYPE_TRACK = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Intent Extra keys
    @JvmField
    val EXTRA_SOURCE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val EXTRA_LABEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val EXTRA_PAYLOAD = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val EXTRA_ICON_RES = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val EXTRA_FLAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val EXTRA_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_DATA = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val KEY_ENABLED = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Decoded at load time; the result is not kept.
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @JvmField
    val SCHEME_MAIN = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Decoded at load time; the result is not kept.
    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // Values returned by getIconForType and normalizeSource
    @JvmField
    val VALUE_SCAN = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val VALUE_LAUNCH = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val VALUE_UNKNOWN = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val VALUE_DEFAULT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val VALUE_TRACK = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** Extra value sent with the track shortcut intent. */
    @JvmField
    var packageTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** The store key of the shortcut page's ad position, and the position that it falls back to. */
    val placementKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    val defaultPlacement = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // ==================== Data Model ====================

    data class ShortcutItem(
        @JvmField val id: String,
        @JvmField val label: String,
        @JvmField val iconRes: Int
    )

    // ==================== Sync Shortcuts (Dynamic additions) ====================

    /**
     * Sync shortcuts: preserve existing shortcuts, only add new ones or update existing ones.
     * Sensors tracking is performed only when new shortcuts are added.
     */
    fun syncShortcuts(context: Context, shortcuts: List<ShortcutInfoCompat>, isLoggedIn: Boolean) {
        shortcuts.reversed().forEach { shortcut ->
            try {
                val id = shortcut.id

                if ((id != TYPE_SETTINGS && ConfigHolder5.getStore().isAgreed()) || id == TYPE_TRACK) {
                    // Check if shortcut already exists
                    val existingShortcuts = ShortcutManagerCompat.getDynamicShortcuts(context)
                    val isExisting = existingShortcuts.any { it.id == shortcut.id }

                    if (isExisting) {
                        // Existing shortcut → only update, no Sensors tracking
                        val updateLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shortcut.shortLabel
                        ShortcutManagerCompat.updateShortcuts(context, arrayListOf(shortcut))
                    } else {
                        // New shortcut → add + Sensors tracking
                        val addLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shortcut.shortLabel
                        trackShortcut(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            shortcut.shortLabel.toString(),
                            isLoggedIn
                        )
                        ShortcutManagerCompat.addDynamicShortcuts(context, arrayListOf(shortcut))
                    }
                } else {
                    val skipLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shortcut.shortLabel
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val errLog = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    // ==================== Sensors Shortcut Tracking ====================

    /**
     * Sensors event: dynamic shortcut added.
     */
    fun trackShortcut(shortcutId: String, label: String, isLoggedIn: Boolean) {
        try {
            val props = JSONObject().apply {
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    if (isLoggedIn) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                )
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), shortcutId)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), normalizeSource(label))
            }
            val logMsgShort = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ":" + props
            val eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            SensorsDataAPI.sharedInstance().track(eventName, props)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // ==================== Remove Shortcuts ====================

    /**
     * Remove the given dynamic shortcuts.
     */
    fun removeShortcuts(context: Context, shortcuts: List<ShortcutItem>) {
        try {
            val ids = shortcuts.map { it.id }
            ShortcutManagerCompat.removeDynamicShortcuts(context, ids)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ==================== Helper Methods ====================

    /** Whether the shortcut page shows its ads: the ads start once the privacy terms are agreed. */
    fun isAdEnabled(): Boolean = ConfigHolder5.getStore().isAgreed()

    /**
     * Whether shortcuts are enabled: the session is not a guest one and has a token.
     */
    fun isShortcutEnabled(): Boolean {
        return !UserSession.isGuest() && !TextUtils.isEmpty(UserSession.getToken())
    }

    /**
     * Normalize source: VALUE_SCAN → VALUE_UNKNOWN, others pass through.
     */
    fun normalizeSource(source: String): String {
        return if (source == VALUE_SCAN) VALUE_UNKNOWN else source
    }

    /**
     * Build launch Intent for a shortcut based on type.
     *
     * TYPE_SETTINGS → ShortcutHomeActivity
     * TYPE_TRACK → WebViewActivity
     * Other types → ShortcutTrampolineActivity or ShortcutBridgeActivity, depending on AppChannel
     */
    fun buildLaunchIntent(context: Context, type: String, label: String, url: String?, iconRes: Int?, isOnline: Boolean?): Intent? {
        return try {
            if (type == TYPE_TRACK) {
                Intent(context, WebViewActivity::class.java).apply {
                    action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), packageTag)
                    putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                    putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                }
            } else if (type == TYPE_SETTINGS) {
                Intent(context, ShortcutHomeActivity::class.java).apply {
                    action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            } else {
                val bridge = AppChannel.isDirect() || AppChannel.isPureWebView()
                val bridgeClass = if (bridge) {
                    ShortcutTrampolineActivity::class.java
                } else {
                    ShortcutBridgeActivity::class.java
                }
                val bridgeFlags = if (bridge) {
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                } else {
                    Intent.FLAG_ACTIVITY_NEW_TASK
                }
                Intent(context, bridgeClass).apply {
                    action = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    flags = bridgeFlags
                    putExtra(EXTRA_SOURCE, type)
                    putExtra(EXTRA_LABEL, label)
                    if (url != null) putExtra(EXTRA_PAYLOAD, url)
                    if (iconRes != null) putExtra(EXTRA_ICON_RES, iconRes)
                    if (isOnline != null) putExtra(EXTRA_FLAG, isOnline)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Get icon for each shortcut type.
     * Note: the settings and default values depend on ConnectionHelper.isOnline().
     */
    fun getIconForType(type: String): String {
        return when (type) {
            TYPE_SCAN -> VALUE_SCAN
            TYPE_TRACK -> VALUE_TRACK
            TYPE_SETTINGS -> if (ConnectionHelper.isOnline()) VALUE_SCAN else VALUE_UNKNOWN
            ACTION_LAUNCH -> VALUE_LAUNCH
            else -> if (ConnectionHelper.isOnline()) VALUE_DEFAULT else VALUE_UNKNOWN
        }
    }
}
