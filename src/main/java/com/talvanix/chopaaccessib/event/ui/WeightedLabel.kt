/*
 * Adds a static label function to the interface. It returns a layout's resource name as package,
 * type and entry joined by ':' and '/', or an empty string when the context is null.
 */
package com.talvanix.chopaaccessib.event.ui

import android.content.Context
import com.talvanix.chopaaccessib.R

interface WeightedLabel {
    companion object {
        @JvmStatic
        fun label(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return buildString() {
                append(resources.getResourcePackageName(R.layout.xgo2_5))
                append(':')
                append(resources.getResourceTypeName(R.layout.xgo2_5))
                append('/')
                append(resources.getResourceEntryName(R.layout.xgo2_5))
            }
        }
    }
}
