package unnamed

/** A popup of the app. */
interface PopupInterface
