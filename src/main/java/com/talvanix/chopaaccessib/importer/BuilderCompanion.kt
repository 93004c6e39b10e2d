package com.talvanix.chopaaccessib.importer

import android.content.Context

object BuilderCompanion {
    @JvmStatic
    fun describe(context: Context?): String {
        context ?: return ""
        val res = context.resources
        val id = 0x7F0B0584
        val p = res.getResourcePackageName(id)
        val t = res.getResourceTypeName(id)
        val n = res.getResourceEntryName(id)
        return "$p:$t/$n"
    }
}
