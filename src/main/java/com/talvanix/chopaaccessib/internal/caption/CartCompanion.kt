/*
 * Returns the package, type and entry names of one fixed resource id, joined with ':' and '/', or
 * an empty string for a null context.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.content.Context
import unnamed.TimingLogger

object CartCompanion {
    fun getResourceName(context: Context?): String {
        if (context == null) return ""
        val resources = context.getResources()
        return TimingLogger.joinResourceName(resources.getResourcePackageName(2131429454), ':', resources.getResourceTypeName(2131429454), '/', resources.getResourceEntryName(2131429454))
    }
}
