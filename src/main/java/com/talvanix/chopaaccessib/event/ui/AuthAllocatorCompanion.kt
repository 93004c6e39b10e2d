/*
 * Builds "package:type/entry" names for two resources from a Context's Resources, and returns an
 * empty string when the context is null. resolveResourceName builds the string itself with a
 * StringBuilder. ResourceDescriber looks up the three parts for a layout and passes them, with
 * their separators, to CommonUtils.qualifiedResourceName.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.CommonUtils

object AuthAllocatorCompanion {
    @JvmStatic
    fun resolveResourceName(context: Context?): String {
        if (context == null) {
            return ""
        }
        val resources = context.resources
        return buildString {
            // All three lookups use the same id, so the parts describe one resource. Resources
            // throws NotFoundException if that id is not present.
            append(resources.getResourcePackageName(2131429097))
            append(':')
            append(resources.getResourceTypeName(2131429097))
            append('/')
            append(resources.getResourceEntryName(2131429097))
        }
    }

    /** Returns the fully qualified name of the layout resource as "package:type/entry". */
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
        if (context == null) return ""
        val res = context.resources
        val resId = R.layout.vv0w
        val pkgName = res.getResourcePackageName(resId)
        val typeName = res.getResourceTypeName(resId)
        val entryName = res.getResourceEntryName(resId)
        return CommonUtils.qualifiedResourceName(pkgName, ':', typeName, '/', entryName)
    }
}
