/*
 * Empties the stored history key, makes the activity reload its history tags, then dismisses the
 * popup.
 */
package com.z.a3.search

import com.lxj.xpopup.core.BasePopupView
import unnamed.HistoryStore
import unnamed.MmkvStore

class ClearHistoryAction(private val activity: SearchActivity2, private val popup: BasePopupView) :
    Function0<Unit> {
    override fun invoke() {
        MmkvStore.kv.encode(HistoryStore.historyKey, "")
        activity.loadHistory()
        popup.dismiss()
    }
}
