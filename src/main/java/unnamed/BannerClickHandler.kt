/*
 * A no-argument function for one banner slide: it builds an item that uses the slide's position as
 * both id and index, then opens the detail screen with it and passes the title twice.
 */
package unnamed

/** A slide of the home page's banner: opens the player on the slide's list. */
class BannerClickHandler(
    private val fragment: BannerFragment,
    private val data: BannerData,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        val item = fragment.createItem(position.toLong(), data.title, position)
        fragment.startDetailActivity(item, position, data.title, data.title)
    }
}
