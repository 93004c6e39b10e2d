/*
 * Moves the pager to the selected tab and stores that position in displayTitle.
 */
package unnamed

class PagerPageSetter(
    val holder: ResourceDescriber,
) : SelectableAdapter.SelectionListener {
    
    override fun onSelected(position: Int, tab: TabItem) {
        holder.title.viewPager.currentItem = position
        holder.displayTitle = position
    }
}
