package unnamed

/** A choice list as the list page's model holds it; its entries are [Item]s. */
class SelectionItem {
    class Item
}
