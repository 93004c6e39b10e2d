package com.talvanix.chopaaccessib.entity

import android.content.Context

import unnamed.TimingLogger

object ResourceNameFormatter {
    @JvmStatic
    fun resourceFullName(context: Context?): String {
        if (context == null) {
            return ""
        }
        var res = context.getResources()
        return TimingLogger.joinPath(
            res.getResourcePackageName(2131427956),
            ':',
            res.getResourceTypeName(2131427956),
            '/',
            res.getResourceEntryName(2131427956)
        )
    }
}
