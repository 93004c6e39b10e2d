/*
 * Holds a static helper that builds a qualified resource name for one dimension resource by
 * joining the package, type and entry names that the context's resources report for it.
 */
package com.talvanix.chopaaccessib.converter.workspace

import android.content.Context
import android.content.res.Resources
import com.talvanix.chopaaccessib.R
import kotlin.jvm.JvmStatic

interface CartWriterCompanionFile {
    companion object {
        /** Returns "package:type/entry" for a fixed resource, or "" without a context. */
        @JvmStatic
        fun ResourceDescriber(context: Context?): String {
            // A null context returns early, before any resource lookup runs.
            if (context == null) return ""
            val r: Resources = context.resources
            return r.getResourcePackageName(R.dimen.action_button_size) + ':' +
                r.getResourceTypeName(R.dimen.action_button_size) + '/' +
                r.getResourceEntryName(R.dimen.action_button_size)
        }
    }
}
