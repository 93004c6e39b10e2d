package unnamed

/** A visit of a list page. */
class PageSession
