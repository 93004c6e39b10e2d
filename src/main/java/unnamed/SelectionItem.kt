package unnamed

/** A choice list as the list page's model holds it; its entries are [Item]s. */
class SelectionItem {
    /** An entry of a category page: a track. */
    class Item(@JvmField val track: SearchItem)
}
