package com.talvanix.chopaaccessib.bridge

import android.content.Context

import unnamed.TimingLogger

object ResourceDescriber {
    @JvmStatic
    fun describe(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        val id = 2131428944

        return TimingLogger.formatResourceName(
            resources.getResourcePackageName(id),
            ':',
            resources.getResourceTypeName(id),
            '/',
            resources.getResourceEntryName(id)
        )
    }
}
