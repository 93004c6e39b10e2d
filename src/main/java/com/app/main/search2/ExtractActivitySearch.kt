/*
 * Filters items for the trimmed keyword on a background dispatcher, optionally after a 250 ms
 * debounce wait, then shows them in the history list and toggles the empty view, but only while
 * the picker is in audio-select mode.
 */
package com.app.main.search2

import com.z.a3.search2.ExtractActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.DispatcherHolder

suspend fun ExtractActivity.searchKeyword(debounce: Boolean, keyword: String) {
    if (debounce) delay(250)
    // Trimming means " song " and "song" run the same search and compare equal to the input below.
    val currentQuery = keyword.trim()

    val data = withContext(DispatcherHolder.dispatcher) { filterItems(currentQuery) }
    if (pickerState == ExtractActivity.PickerMode.AUDIO_SELECT) {
        // Only show the results if the input still holds the same query.
        val active = binding.searchInput.text?.toString()?.trim().orEmpty()
        if (currentQuery == active) {
            historyAdapter.submitList(data)
            setEmptyVisible(data.isEmpty())
        }
    }
}
