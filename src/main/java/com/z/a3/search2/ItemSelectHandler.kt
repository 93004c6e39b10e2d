/*
 * Records the entry as selectedItem and redraws the selection without opening the editor.
 */
package com.z.a3.search2

import unnamed.ListItem2

/** A video of the list is picked. */
class ItemSelectHandler(private val activity: ExtractActivity) : (ListItem2) -> Unit {
    override fun invoke(item: ListItem2) {
        activity.selectedItem = item
        activity.refreshSelection()
    }
}
