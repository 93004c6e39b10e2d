/*
 * Does nothing when the adapter has no selection; otherwise copies the selection to selectedItem
 * before calling showEditor(true).
 */
package com.z.a3.search2

/** Goes on with the picked video to the editor. */
class ToggleHandler(private val activity: ExtractActivity) : () -> Unit {
    override fun invoke() {
        if (activity.itemAdapter.getSelectedItem() == null) return
        activity.selectedItem = activity.itemAdapter.getSelectedItem()
        activity.showEditor(true)
    }
}
