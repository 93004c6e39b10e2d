package com.talvanix.chopaaccessib.editor

import android.content.Context
import unnamed.TimingLogger

object ResourceNameHelper {
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
        if (context == null) return ""
        val res = context.resources
        val id = 2131428971
        return TimingLogger.concat(
            res.getResourcePackageName(id),
            ':', res.getResourceTypeName(id),
            '/', res.getResourceEntryName(id)
        )
    }
}
