/*
 * Builds a "package:type/entry" style name for one drawable by handing its resource package, type
 * and entry names to TimingLogger, and returns an empty string when no context is given.
 */
package com.talvanix.chopaaccessib.logging.component

import com.talvanix.chopaaccessib.R

import kotlin.jvm.JvmStatic

object ThemeListActivityCompanion {
    @JvmStatic
    fun ResourceDescriber(context: android.content.Context?): String {
        if (context == null) {
            return ""
        }

        val resources = context.resources
        val packageName = resources.getResourcePackageName(R.drawable.is8t97)
        val typeName = resources.getResourceTypeName(R.drawable.is8t97)
        val entryName = resources.getResourceEntryName(R.drawable.is8t97)
        return unnamed.TimingLogger.joinResource(packageName, ':', typeName, '/', entryName)
    }
}
