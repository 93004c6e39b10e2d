/*
 * A list row of view type 1 that carries only its text.
 */
package unnamed

/** A row between the tracks of a list that holds a feed ad; its text names the ad position. */
class HeaderItem(val text: String) : ListItem5 {
    override fun getItemType(): Int = 1
}
