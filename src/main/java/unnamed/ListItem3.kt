package unnamed

/** A row of a simple list: its title, icon and text. */
class ListItem3(
    @JvmField var title: String = "",
    @JvmField var iconRes: Int = 0,
    @JvmField var text: String = ""
)
