/*
 * Queries the media store for audio flagged as music, newest first, and turns each row into a
 * SearchItem; a null cursor gives an empty list.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore

/** Reads the audio files on the device from the media store. */
object DataLoader {

    @JvmStatic
    fun load(context: Context): List<SearchItem> {
        val items = ArrayList<SearchItem>()
        // Positions here fix the indexes read below: 0 is the id, 1 the title, 2 the artist, 3 the
        // duration, 4 the size and 5 the file path.
        val columns = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA,
        )
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
            MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.DATE_ADDED + " DESC",
        ) ?: return items
        // Closes the cursor even if reading a row throws.
        cursor.use {
            while (it.moveToNext()) {
                items.add(SearchItem().apply {
                    id = it.getLong(0)
                    type = it.getInt(0)
                    title = it.getString(1)
                    artist = it.getString(2)
                    // The artist also fills subtitle and summary, and the file path doubles as the
                    // key.
                    subtitle = artist
                    summary = artist
                    duration = it.getLong(3)
                    size = it.getLong(4)
                    url = it.getString(5)
                    key = url
                    enabled = true
                })
            }
        }
        return items
    }
}
