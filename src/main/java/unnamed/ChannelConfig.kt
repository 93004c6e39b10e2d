/*
 * Checks the conditions that decide which launcher shortcuts appear, and builds the shortcuts
 * themselves. Each check reads one source: the install channel, the consent store, the user
 * session, or the device key. setupShortcuts makes one item per ShortcutType, turns each into a
 * ShortcutInfoCompat with a launch intent, and hands them, with the login state, to
 * ShortcutUpdater, whose sync updates the launcher.
 */
package unnamed

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.talvanix.chopaaccessib.R

/**
 * The channel's rules for the launcher shortcuts: a trial shows only its own; the others come with a direct
 * install, the privacy consent, a signed-in user or a registered device.
 */
object ChannelConfig {

    /** Set in the device's preferences (PrefStore) while the app runs as a trial. */
    const val TRIAL_KEY = "shortcut_trial"

    @JvmStatic
    fun isEnabled(): Boolean = AppChannel.isDirect()

    @JvmStatic
    fun isActivated(): Boolean = ConfigHolder5.getStore().isAgreed()

    @JvmStatic
    fun isUnlocked(): Boolean = UserSession.isLoggedIn()

    /**
     * True once AppHelper.getKey() returns non-empty text.
     */
    @JvmStatic
    fun isRegistered(): Boolean = AppHelper.getKey().isNotEmpty()

    /** A set of shortcuts to bring to the launcher. */
    interface ShortcutRecord {
        fun sync()
    }

    /** At start: the app's shortcuts (scan, settings, track) to the launcher, as far as the rules allow. */
    @JvmStatic
    fun setupShortcuts(context: Context) {
        // The when names every ShortcutType, so adding a type stops compiling until it gets a
        // label here.
        val items = ShortcutType.values().map { type ->
            val label = context.getString(
                when (type) {
                    ShortcutType.SCAN -> R.string.shortcut_scan
                    ShortcutType.SETTINGS -> R.string.shortcut_settings
                    ShortcutType.TRACK -> R.string.shortcut_track
                }
            )
            DynamicShortcutHelper.ShortcutItem(type.name, label, R.mipmap.ic_launcher)
        }
        // buildLaunchIntent can give null. mapNotNull drops that item, so fewer shortcuts than
        // types may be synced, while items still holds every type.
        val shortcuts = items.mapNotNull { item ->
            DynamicShortcutHelper.buildLaunchIntent(context, item.id, item.label, null, null, null)?.let { intent ->
                // The source extra's name is a hidden string: the screen that opens reads the id under this one.
                intent.putExtra(ShortcutManagerCompat.EXTRA_SHORTCUT_ID, item.id)
                // build throws if the short label is empty or no intent is set, so each string
                // resource used above must be non-empty.
                ShortcutInfoCompat.Builder(context, item.id)
                    .setShortLabel(item.label)
                    .setIcon(IconCompat.createWithResource(context, item.iconRes))
                    .setIntent(intent)
                    .build()
            }
        }
        // The login state is read again here, at the time of sync.
        ShortcutUpdater(shortcuts, context, UserSession.isLoggedIn(), items).sync()
    }
}
