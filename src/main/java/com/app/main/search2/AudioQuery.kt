/*
 * Queries the external MediaStore audio table through the activity's content resolver, newest
 * first by date added, and turns each row into a ListItem2 of path, title, size, date added, album
 * and duration.
 */
package com.app.main.search2

import android.provider.MediaStore
import com.z.a3.search2.ExtractActivity
import unnamed.ListItem2

/** The device's audio whose title holds the query (all of it for an empty query). */
fun ExtractActivity.filterItems(query: String): List<ListItem2> {
    val result = ArrayList<ListItem2>()
    // The query is bound as an argument and wrapped in % on both sides, so it matches anywhere in
    // the title; a null cursor leaves the list empty.
    contentResolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        arrayOf(
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_ADDED, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DURATION
        ),
        if (query.isEmpty()) null else MediaStore.Audio.Media.TITLE + " LIKE ?",
        if (query.isEmpty()) null else arrayOf("%$query%"),
        MediaStore.Audio.Media.DATE_ADDED + " DESC"
    )?.use { c ->
        while (c.moveToNext()) {
            // Rows without a file path are skipped and other null strings become empty; the column
            // indexes follow the projection order, so 0 is DATA and 5 is DURATION.
            val path = c.getString(0) ?: continue
            result.add(ListItem2(path, c.getString(1) ?: "", c.getLong(2), c.getLong(3), c.getString(4) ?: "", c.getLong(5)))
        }
    }
    return result
}
