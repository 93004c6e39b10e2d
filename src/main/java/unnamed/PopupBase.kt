package unnamed

/** The base of the app's popups. */
open class PopupBase
