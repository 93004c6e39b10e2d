/*
 * Copies the adapter's selection first, so later changes to the selection don't affect it. No
 * adapter or an empty selection shows no popup. When an entry is chosen, every picked track is
 * stored with that entry's code and the entry itself.
 */
package com.z.a3.search

import com.z.a3.popup.ItemPickerPopup
import unnamed.AdCacheHolder

/** The picked tracks go into a playlist that the user picks. */
class ShowPopupAction(private val activity: ListActivity) : () -> Unit {
    override fun invoke() {
        val picked = ArrayList(activity.adapter?.selectedItems ?: return)
        if (picked.isEmpty()) return
        val popup = ItemPickerPopup(activity)
        popup.callback = { entity -> picked.forEach { AdCacheHolder.put(it, entity.code(), entity) } }
        popup.show()
    }
}
