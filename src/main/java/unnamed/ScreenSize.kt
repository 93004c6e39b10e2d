package unnamed

import android.content.res.Resources

/** The screen's width in pixels. */
val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels
