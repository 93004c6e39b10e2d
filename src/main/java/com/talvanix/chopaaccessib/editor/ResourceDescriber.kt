/*
 * Formats layout xg0w9f as a "package:type/entry" resource name string.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import com.talvanix.chopaaccessib.R

object ResourceDescriber {
    @JvmStatic
    fun describe(context: Context?): String {
        // A null context gives an empty string instead of throwing.
        if (context == null) return ""
        val resources = context.resources
        return "${resources.getResourcePackageName(R.layout.xg0w9f)}:${resources.getResourceTypeName(R.layout.xg0w9f)}/${resources.getResourceEntryName(R.layout.xg0w9f)}"
    }
}
