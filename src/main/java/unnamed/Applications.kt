package unnamed

import android.app.Application

/** The app's Application, for the Kotlin files that ask for it with no receiver. */
fun getApplication(): Application = AppHelper.getApplication()
