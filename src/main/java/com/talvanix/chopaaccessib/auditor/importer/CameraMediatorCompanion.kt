/*
 * Builds "package:type/entry" strings for two fixed resource ids. One uses a string template and
 * the other uses TimingLogger.joinResourceName. Both return "" for a null context.
 */
package com.talvanix.chopaaccessib.auditor.importer

import android.content.Context
import unnamed.TimingLogger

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

    @JvmStatic
    fun getResourceName(context: Context?): String {
        if (context != null) {
            val resources = context.resources
            // The ':' and '/' separators are passed in the same order as the template above.
            return TimingLogger.joinResourceName(resources.getResourcePackageName(2131428708), ':', resources.getResourceTypeName(2131428708), '/', resources.getResourceEntryName(2131428708))
        }
        return ""
    }
}
