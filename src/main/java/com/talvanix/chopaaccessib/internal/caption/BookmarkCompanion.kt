/*
 * Returns the package, type and entry names of layout R.layout.xg4646, joined through TimingLogger
 * with ':' and '/', or an empty string for a null context.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.TimingLogger

object BookmarkCompanion {
    fun getResourceName(context: Context?): String {
        if (context == null) return ""
        val resources = context.getResources()
        return TimingLogger.joinResourceName(resources.getResourcePackageName(R.layout.xg4646), ':', resources.getResourceTypeName(R.layout.xg4646), '/', resources.getResourceEntryName(R.layout.xg4646))
    }
}
