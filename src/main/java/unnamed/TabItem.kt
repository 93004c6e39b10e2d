package unnamed

/** One tab of a paged list: its title and the route that its page loads. */
class TabItem(@JvmField val title: String, @JvmField val route: String)
