package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context

object CameraMediatorCompanion {

    @JvmStatic
    fun resolveResourceImpl(context: Context?): String {
        if (context == null) return ""

        val resources = context.resources
        return "${
            resources.getResourcePackageName(2131429629)
        }:${
            resources.getResourceTypeName(2131429629)
        }/${
            resources.getResourceEntryName(2131429629)
        }"
    }
}
