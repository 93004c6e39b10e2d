package com.talvanix.chopaaccessib.consent.util

import android.content.Context

/**
 * Builds the full name "package:type/entry" of a fixed resource.
 */
object ResourceDescriber {
    @JvmStatic
    fun describe(context: Context?): String {
        val resources = context?.resources ?: return ""
        return "${resources.getResourcePackageName(2131429442)}:" +
            "${resources.getResourceTypeName(2131429442)}/" +
            resources.getResourceEntryName(2131429442)
    }
}
