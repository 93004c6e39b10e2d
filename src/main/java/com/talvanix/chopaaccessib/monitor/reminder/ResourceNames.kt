package com.talvanix.chopaaccessib.monitor.reminder

import android.content.Context

object ResourceNames {
    @JvmStatic
    fun resourceDescriber(ctx: Context?): String {
        if (ctx == null) return ""
        val res = ctx.resources

        // Fully qualified name of a fixed resource id, as "package:type/entry"
        val pkg = res.getResourcePackageName(2131429628)
        val type = res.getResourceTypeName(2131429628)
        val name = res.getResourceEntryName(2131429628)

        return "$pkg:$type/$name"
    }
}
