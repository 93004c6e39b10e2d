package unnamed

import android.app.Application
import android.content.res.Resources

/** The app's Application. */
fun getApplication(): Application = AppHelper.getApplication()

/** Dips to pixels. */
fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
