/*
 * Puts the package, type and entry names of R.drawable.app_icon, with ':' and '/' separators,
 * through PerfLogger.formatResourceName. A null context gives an empty string.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.PerfLogger

object ResourceDescriber {
    @JvmStatic
    fun describe(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        return PerfLogger.formatResourceName(
            resources.getResourcePackageName(R.drawable.app_icon),
            ':',
            resources.getResourceTypeName(R.drawable.app_icon),
            '/',
            resources.getResourceEntryName(R.drawable.app_icon),
        )
    }
}
