package com.talvanix.chopaaccessib.entity

import android.content.Context
import android.content.res.Resources
import unnamed.TimingLogger

object ResourceNameFormatter {
    /** Returns the full "package:type/entry" name of a fixed resource, or "" without a context. */
    @JvmStatic
    fun describe(context: Context?): String {
        if (context == null) {
            return ""
        }
        val resources: Resources = context.getResources()
        return TimingLogger.join(
            resources.getResourcePackageName(2131428052),
            ':',
            resources.getResourceTypeName(2131428052),
            '/',
            resources.getResourceEntryName(2131428052)
        )
    }
}
