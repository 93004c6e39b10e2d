/*
 * True when any listed item's ResourceDescriber is the very same instance (===) as the new item's;
 * an empty list gives false.
 */
package unnamed

class HasMatchingBeanPredicate(
    private val beans: ArrayList<SearchItem>
) : Function1<SearchItem, Boolean> {
    override operator fun invoke(newItem: SearchItem): Boolean {
        for (oldItem in beans) {
            if (oldItem.ResourceDescriber === newItem.ResourceDescriber) {
                return true
            }
        }
        return false
    }
}
