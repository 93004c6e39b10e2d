/*
 * Formats one fixed resource ID as "package:type/entry" by joining its package, type and entry
 * names with no separator. A null context returns an empty string without touching resources.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context

object BuilderCompanion {

    @JvmStatic
    fun describeResource(context: Context?): String {
        if (context == null) {
            return ""
        }
        val resources = context.resources
        return listOf(
            resources.getResourcePackageName(2131428134),
            ':',
            resources.getResourceTypeName(2131428134),
            '/',
            resources.getResourceEntryName(2131428134),
        ).joinToString(separator = "")
    }
}
