/*
 * Formats one fixed resource id as "package:type/entry", returning an empty string when no context
 * is given.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context

object ResourceNameResolver {
    @JvmStatic
    fun resolveResourceName(context: Context?): String {
        if (context == null) return ""
        val r = context.resources

        return r.getResourcePackageName(2131428190) + ':' + r.getResourceTypeName(2131428190) + '/' + r.getResourceEntryName(2131428190)
    }
}
