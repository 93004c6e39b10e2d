/*
 * Builds "package:type/entry" names for fixed resource ids and returns an empty string when the
 * context is null.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import unnamed.PerfLogger

object ResourceDescriber {
    @JvmStatic
    fun describe(context: Context?): String {
        if (context == null) return ""
        val r = context.resources
        val pkg = r.getResourcePackageName(2131429019)
        val type = r.getResourceTypeName(2131429019)
        val name = r.getResourceEntryName(2131429019)
        return PerfLogger.formatQualifiedName(
            pkg,
            ':',
            type,
            '/',
            name
        )
    }

    /**
     * Joins the three names by plain string concatenation instead of PerfLogger, and uses a
     * different id than describe.
     */
    @JvmStatic
    fun getResourceName(ctx: Context?): String =
        if (ctx == null) "" else ctx.resources.let { res ->
            res.getResourcePackageName(2131428989) + ":" + res.getResourceTypeName(2131428989) +
                "/" + res.getResourceEntryName(2131428989)
        }
}
