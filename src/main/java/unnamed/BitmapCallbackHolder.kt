/*
 * Holds one global, nullable listener that is handed a finished Bitmap.
 */
package unnamed

import android.graphics.Bitmap

class BitmapCallbackHolder {
  companion object {
    @JvmField
    var listener: BitmapListener? = null
  }

  interface BitmapListener {
    fun onBitmapReady(bitmap: Bitmap)
  }

}
