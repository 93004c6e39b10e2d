/*
 * Formats one fixed resource id as its package, type and entry name through
 * TimingLogger.joinParts, and returns an empty string when no Context is given.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import unnamed.TimingLogger

object LabeledWeight {
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
        if (context == null) return ""
        val res = context.resources
        val id = 2131428752
        return TimingLogger.joinParts(res.getResourcePackageName(id),
            ':', res.getResourceTypeName(id), '/',
            res.getResourceEntryName(id))
    }
}
