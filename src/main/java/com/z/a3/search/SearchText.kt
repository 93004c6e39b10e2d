/*
 * Only the hint changes; any typed text stays in place.
 */
package com.z.a3.search

/** Shows the text as the search box's hint. */
fun SearchActivity2.setSearchText(text: String) {
    binding.editText.hint = text
}
