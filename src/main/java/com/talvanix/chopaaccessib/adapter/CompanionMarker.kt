/*
 * Builds a qualified resource name for one fixed resource ID by passing its package, type and
 * entry names to TimingLogger.joinResourceName, or returns an empty string without a context.
 */
package com.talvanix.chopaaccessib.adapter

import android.content.Context
import unnamed.TimingLogger

object CompanionMarker {
    @JvmStatic
    fun resourceLabel(context: Context?): String {
        if (context == null) return ""
        val res = context.resources
        val packageName = res.getResourcePackageName(2131429548)
        val type = res.getResourceTypeName(2131429548)
        val entry = res.getResourceEntryName(2131429548)
        return TimingLogger.joinResourceName(packageName, ':', type, '/', entry)
    }
}
