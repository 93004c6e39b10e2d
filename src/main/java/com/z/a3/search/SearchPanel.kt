/*
 * Exposes read-only results and removal by item and index; TAG is the interface's simple class
 * name, computed once.
 */
package com.z.a3.search

import unnamed.SearchItem

/** A list of search results from which a tapped result is removed, unless it is the one playing. */
interface SearchPanel {
    val results: List<SearchItem>

    fun removeItem(item: SearchItem, index: Int)

    companion object {
        val TAG: String = SearchPanel::class.java.simpleName
    }
}
