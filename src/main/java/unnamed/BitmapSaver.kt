/*
 * Adds a new MediaStore image entry and writes the bitmap into it as a JPEG. If that works, it
 * starts a media scan, and the optional complete Runnable is passed to the scan's completion
 * listener.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.provider.MediaStore

object BitmapSaver {
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, displayName: String?, complete: Runnable?) {
        val resolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(ResourceDescriber.describe(byteArrayOf(), byteArrayOf()), displayName)
            put(ResourceDescriber.describe(byteArrayOf(), byteArrayOf()), ResourceDescriber.describe(byteArrayOf(), byteArrayOf()))
        }

        // insert can return null. The !! below is inside the try, so a null URI ends in the
        // catch's early return and not a crash.
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        val imageType = Bitmap.CompressFormat.JPEG

        try {
            resolver.openOutputStream(imageUri!!).use {
                // 100 is the top JPEG quality. use closes the stream even if compress throws.
                bitmap.compress(imageType, 100, it)
            }
        } catch (e: Exception) {
            ResourceDescriber.describe(byteArrayOf(), byteArrayOf())
            ResourceDescriber.describe(byteArrayOf(), byteArrayOf())
            // After any failure the method returns without scanning, so complete is never passed
            // on.
            return
        }

        // MediaScannerConnectionでメディア検索を実行
        MediaScannerConnection.scanFile(
            context,
            arrayOf(Environment.getExternalStorageDirectory().toString()),
            null,
            ScanCompletedListener(complete)
        )
    }
}
