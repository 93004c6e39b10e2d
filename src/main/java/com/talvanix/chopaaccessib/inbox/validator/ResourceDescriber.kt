/*
 * Builds a "package:type/entry" name for the dropped_item drawable from the Context's Resources.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.content.Context

object ResourceDescriber {
    @JvmStatic
    fun describe(context: Context?): String {
        // A null context gives an empty string.
        if (context == null) {
            return ""
        }

        val resources = context.resources
        val packageName = resources.getResourcePackageName(R.drawable.dropped_item)
        val typeName = resources.getResourceTypeName(R.drawable.dropped_item)
        val entryName = resources.getResourceEntryName(R.drawable.dropped_item)
        return "$packageName:$typeName/$entryName"
    }
}
