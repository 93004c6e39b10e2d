/*
 * Declaration order gives SCAN, SETTINGS and TRACK the ordinals 0, 1 and 2.
 */
package unnamed

/** The launcher shortcuts that the app publishes; each one's id is its name. */
enum class ShortcutType {
    SCAN, SETTINGS, TRACK
}
