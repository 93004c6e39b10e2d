/*
 * Builds a "package:type/entry" name for one fixed resource id from the given Context.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import unnamed.TimingLogger

object ResourceDescriber {

    // Builds the full resource name in the form package:type/entry.
    @JvmStatic
    fun describe(context: Context?): String {
        if (context == null) return ""

        val resources = context.resources
        // Each Resources name lookup throws Resources.NotFoundException if this id does not exist
        // in the app.
        val id = 2131428313

        return TimingLogger.joinResourceName(
            resources.getResourcePackageName(id),
            ':',
            resources.getResourceTypeName(id),
            '/',
            resources.getResourceEntryName(id),
        )
    }
}
