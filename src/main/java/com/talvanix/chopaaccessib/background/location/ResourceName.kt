package com.talvanix.chopaaccessib.background.location

import android.content.Context
import unnamed.TimingLogger

object ResourceName {
    /**
     * Returns the "package:type/entry" name of a fixed resource, or an empty string without a context.
     */
    @JvmStatic
    fun describeResource(ctx: Context?): String {
        if (ctx == null) return ""
        val r = ctx.resources
        return TimingLogger.join(
            r.getResourcePackageName(2131428963),
            ':',
            r.getResourceTypeName(2131428963),
            '/',
            r.getResourceEntryName(2131428963)
        )
    }
}
