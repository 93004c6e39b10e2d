/*
 * Looks up the package, type and entry names of one fixed resource id and passes them, with ':'
 * and '/' characters, to TimingLogger to build the result.
 */
package com.talvanix.chopaaccessib.core.storage

import android.content.Context
import kotlin.jvm.JvmStatic
import unnamed.TimingLogger

object DefaultConstructorMarker2 {

    @JvmStatic
    fun describeResource(context: Context?): String {
        // A null context gives an empty string without any lookup.
        if (context == null) return ""
        val res = context.resources
        val pkg = res.getResourcePackageName(2131428932)
        val type = res.getResourceTypeName(2131428932)
        val entry = res.getResourceEntryName(2131428932)
        return TimingLogger.joinWithSeparators(pkg, ':', type, '/', entry)
    }
}
