/*
 * Formats layout R.layout.error as package:type/entry through the companion, or returns an empty
 * string when no context is given.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import com.talvanix.chopaaccessib.R

open class BookmarkActivity {
    companion object BookmarkResourceHelper {
        @JvmStatic
        fun describeResource(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return "${resources.getResourcePackageName(R.layout.error)}:${resources.getResourceTypeName(R.layout.error)}/${resources.getResourceEntryName(R.layout.error)}"
        }
    }
}
