/*
 * Joins a resource's package, type and entry names through TimingLogger with ':' and '/'
 * separators, and returns an empty string for a null context; a missing id makes each lookup
 * throw.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.Context
import unnamed.TimingLogger

object ResourceDescriber {
    @JvmStatic
    fun describe(context: Context?): String {
        if (context == null) {
            return ""
        }
        val resources = context.getResources()
        return TimingLogger.joinResourceName(
            resources.getResourcePackageName(2131429271),
            ':',
            resources.getResourceTypeName(2131429271),
            '/',
            resources.getResourceEntryName(2131429271)
        )
    }
}
