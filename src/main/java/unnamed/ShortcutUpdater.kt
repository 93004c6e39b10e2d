/*
 * Chooses which of the given shortcuts to sync and prunes stale pending items. First it builds a
 * sync list from up to two passes over the shortcuts. The first pass runs when the trial
 * preference is set, and the second when any ChannelConfig check passes.
 * DynamicShortcutHelper.syncShortcuts receives that list. Pending items whose id is absent from it
 * then go to removeShortcuts.
 */
package unnamed

import android.content.Context
import androidx.core.content.pm.ShortcutInfoCompat

class ShortcutUpdater(
    @JvmField val shortcuts: List<ShortcutInfoCompat>,
    @JvmField val context: Context,
    @JvmField val fullSync: Boolean,
    @JvmField val pending: List<DynamicShortcutHelper.ShortcutItem>
) : ChannelConfig.ShortcutRecord {

    override fun sync() {
        val toSync = ArrayList<ShortcutInfoCompat>()
        val toRemove = ArrayList<DynamicShortcutHelper.ShortcutItem>()

        // An unset preference counts as false, so this pass is skipped.
        if (PrefStore.getBoolean(ChannelConfig.TRIAL_KEY, false)) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val filtered = ArrayList<ShortcutInfoCompat>()
            for (one in shortcuts) {
                // The decrypted id is recomputed for every shortcut compared.
                if (one.getId() == StringCipher.decrypt(byteArrayOf(), byteArrayOf())) {
                    filtered.add(one)
                }
            }
            toSync.addAll(filtered)
        }

        // Any one of these four checks is enough to run this pass.
        if (ChannelConfig.isEnabled() || ChannelConfig.isActivated()
            || ChannelConfig.isUnlocked() || ChannelConfig.isRegistered()
        ) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            val filtered2 = ArrayList<ShortcutInfoCompat>()
            for (one in shortcuts) {
                if (one.getId() != StringCipher.decrypt(byteArrayOf(), byteArrayOf())) {
                    filtered2.add(one)
                }
            }
            toSync.addAll(filtered2)
        }

        // When nothing was selected, sync is skipped, and every pending item will then be marked
        // for removal.
        if (!toSync.isEmpty()) {
            DynamicShortcutHelper.syncShortcuts(context, toSync, fullSync)
        }

        // Collect pending items that have no matching shortcut in toSync
        for (one in pending) {
            // This starts true and is cleared on any id match. For example, pending ids a and b
            // against synced id b marks only a.
            var found = true
            for (two in toSync) {
                if (one.id == two.getId()) {
                    found = false
                }
            }
            if (found) {
                toRemove.add(one)
            }
        }

        // Removal runs only after syncing, and only if some pending item had no synced match.
        if (!toRemove.isEmpty()) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + toRemove.size
            DynamicShortcutHelper.removeShortcuts(context, toRemove)
        }
    }
}
