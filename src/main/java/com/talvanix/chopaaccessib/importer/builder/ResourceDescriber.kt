/*
 * Formats one fixed resource ID as a package:type/entry string from the context's resources, and
 * returns an empty string when there is no context.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.Context

object ResourceDescriber {
    @JvmStatic
    fun resourceName(ctx: Context?): String {
        if (ctx == null) return ""
        val r = ctx.resources
        return buildString {
            append(r.getResourcePackageName(2131428188))
            append(':')
            append(r.getResourceTypeName(2131428188))
            append('/')
            append(r.getResourceEntryName(2131428188))
        }
    }
}
