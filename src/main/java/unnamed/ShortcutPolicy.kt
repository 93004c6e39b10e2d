/*
 * Removal is decided purely as the negation of DynamicShortcutHelper.isShortcutEnabled.
 */
package unnamed

/** The launcher shortcuts are for a signed-in user: once the session has none, they go. */
object ShortcutPolicy {
    @JvmStatic
    fun shouldRemoveShortcuts(): Boolean = !DynamicShortcutHelper.isShortcutEnabled()
}
