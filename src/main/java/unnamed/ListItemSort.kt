/*
 * Extension properties that read a row as a SearchItem; any other row gives null.
 */
package unnamed

/** What a list sorts its rows by: a track's description, then its title; other rows have neither. */
val ListItem5.description: String?
    get() = (this as? SearchItem)?.description

val ListItem5.title: String?
    get() = (this as? SearchItem)?.title
