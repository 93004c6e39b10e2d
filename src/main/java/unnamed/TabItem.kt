/*
 * title and route are fixed at construction. Only selected changes, and it starts false.
 */
package unnamed

/** One tab of a paged list: its title, the route that its page loads, and whether it is selected. */
class TabItem(@JvmField val title: String, @JvmField val route: String) {
    var selected = false
}
