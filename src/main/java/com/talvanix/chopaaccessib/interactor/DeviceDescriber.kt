/*
 * Looks up the package, type and entry names of one fixed resource id and joins them through
 * PerfLogger with ':' and '/'. A null context returns an empty string.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import unnamed.PerfLogger

object DeviceDescriber {
    @JvmStatic
    fun describe(context: Context?): String {
        if (context == null) return ""
        val r = context.resources
        val pkg = r.getResourcePackageName(2131429147)
        val type = r.getResourceTypeName(2131429147)
        val name = r.getResourceEntryName(2131429147)
        return PerfLogger.formatQualifiedName(
            pkg,
            ':',
            type,
            '/',
            name
        )
    }
}
