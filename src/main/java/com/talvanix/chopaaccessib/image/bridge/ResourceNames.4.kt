/*
 * Builds a qualified name for one hard-coded resource id by reading its package, type and entry
 * names from the context's Resources and passing them, with ':' and '/' between, to
 * TimingLogger.joinWithSeparators.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import unnamed.TimingLogger

class ResourceNames {
    companion object {
        // Returns "package:type/entry" for a fixed resource id, or "" without a context.
        @JvmStatic
        fun ResourceDescriber(context: Context?): String {
            if (context == null) return ""

            val resources = context.getResources()
            // All three lookups use the same id, so every part describes that one resource.
            return TimingLogger.joinWithSeparators(
                resources.getResourcePackageName(2131428681),
                ':',
                resources.getResourceTypeName(2131428681),
                '/',
                resources.getResourceEntryName(2131428681)
            )
        }
    }
}
