/*
 * Builds a qualified name for one fixed resource ID by joining its package, type and entry names
 * from the context's Resources.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.Context

/**
 * Describes a resource as "package:type/entry".
 */
object AccountDetailCompanion {

    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
        // A null context yields an empty string without any resource lookup.
        if (context == null) return ""

        val c = context
        val r = c.resources
        return buildString {
            append(r.getResourcePackageName(2131427854))
            append(':')
            append(r.getResourceTypeName(2131427854))
            append('/')
            append(r.getResourceEntryName(2131427854))
        }

    }

}
