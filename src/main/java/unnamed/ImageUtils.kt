package unnamed

import android.app.Application
import android.content.res.Resources
import android.net.Uri

/** The app's Application. */
fun getApplication(): Application = AppHelper.getApplication()

/** Dips to pixels. */
fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

/** Whether a size is small enough for the media store's thumbnail (512 x 384 at most). */
fun isThumbnailSize(width: Int, height: Int): Boolean =
    width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384

/** Whether a uri points into the media store. */
fun isMediaStoreUri(uri: Uri?): Boolean =
    uri != null && "content" == uri.scheme && "media" == uri.authority
