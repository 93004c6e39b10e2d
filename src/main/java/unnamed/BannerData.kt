package unnamed

/** A slide of the home page's banner: its picture and title. */
class BannerData(val drawable: Int, val title: String)
