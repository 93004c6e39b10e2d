/*
 * Plain mutable track record; text fields start null, numbers start at zero.
 */
package unnamed

/** An audio file that the app made, handed to the player. */
class ItemData {
    var id: Int = 0
    var uri: String? = null
    var title: String? = null
    var path: String? = null
    var subtitle: String? = null
    var duration: Long = 0
    var description: String? = null
}
