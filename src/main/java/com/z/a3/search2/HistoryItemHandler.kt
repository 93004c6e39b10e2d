/*
 * Stores the entry as overlayItem before calling showEditor(false), so the editor finds it already
 * set.
 */
package com.z.a3.search2

import unnamed.ListItem2

/** An audio of the list is picked to go into the video: back to the editor. */
class HistoryItemHandler(private val activity: ExtractActivity) : (ListItem2) -> Unit {
    override fun invoke(item: ListItem2) {
        activity.overlayItem = item
        activity.showEditor(false)
    }
}
