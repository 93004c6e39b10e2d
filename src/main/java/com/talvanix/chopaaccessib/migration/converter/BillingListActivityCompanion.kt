/*
 * Formats a resource id as "package:type/entry", or returns "" with no context.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.Context

object BillingListActivityCompanion {
    @JvmStatic
    fun describe(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        return "${resources.getResourcePackageName(2131429610)}:" +
                "${resources.getResourceTypeName(2131429610)}/" +
                resources.getResourceEntryName(2131429610)
    }
}
