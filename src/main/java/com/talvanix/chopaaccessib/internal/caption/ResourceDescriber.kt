/*
 * Reads the package, type and entry names of one fixed resource id from the context's resources
 * and joins them through PerfLogger.joinResourceName.
 */
package com.talvanix.chopaaccessib.internal.caption

import android.content.Context
import unnamed.PerfLogger

object ResourceDescriber {
    /* Returns the full resource name as package:type/entry. */
    @JvmStatic
    fun describe(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        // The same id feeds all three lookups, and Resources throws NotFoundException if it is
        // absent.
        val packageName = resources.getResourcePackageName(2131428329)
        val typeName = resources.getResourceTypeName(2131428329)
        val entryName = resources.getResourceEntryName(2131428329)
        return PerfLogger.joinResourceName(packageName, ':', typeName, '/', entryName)
    }
}
