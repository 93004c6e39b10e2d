package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import unnamed.TimingLogger

/**
 * Formats a fixed resource id as "package:type/name".
 */
object ResourceNameResolver {

    /**
     * Returns an empty string when [context] is null.
     */
    @JvmStatic
    fun resolveResourceName(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        return TimingLogger.joinResourceName(
            resources.getResourcePackageName(2131429538), ':',
            resources.getResourceTypeName(2131429538), '/',
            resources.getResourceEntryName(2131429538)
        )
    }
}
