/*
 * Keeps one process-wide mode number. Its start value 0 matches none of the three constants, so
 * every check answers false until mode is assigned.
 */
package unnamed

/** How the main screen answers its page's end: by an event to the web page, by an ad, or the legacy way. */
object PageModeHolder {

    const val MODE_EVENT = 1
    const val MODE_AD = 2
    const val MODE_LEGACY = 3

    @JvmField
    var mode = 0

    @JvmStatic
    fun isEventMode() = mode == MODE_EVENT

    @JvmStatic
    fun isAdMode() = mode == MODE_AD

    @JvmStatic
    fun isLegacyMode() = mode == MODE_LEGACY
}
