package com.talvanix.chopaaccessib.event.ui

import android.content.Context

object AuthAllocatorCompanion {
    @JvmStatic
    fun resolveResourceName(context: Context?): String {
        if (context == null) {
            return ""
        }
        val resources = context.resources
        return buildString {
            append(resources.getResourcePackageName(2131429097))
            append(':')
            append(resources.getResourceTypeName(2131429097))
            append('/')
            append(resources.getResourceEntryName(2131429097))
        }
    }
}
