/*
 * Looks up one fixed resource id and joins its package, type and entry names with ':' and '/'
 * through a helper; a null context yields an empty string.
 */
package com.talvanix.chopaaccessib.marshalling.notification

import android.content.Context
import android.content.res.Resources
import unnamed.TimingLogger

/**
 * Builds "package:type/entry" for a fixed layout resource.
 */
interface ResourceDescriber {
    companion object {

        @JvmStatic
        fun describe(context: Context?): String {
            if (context == null) {
                return ""
            }
            // The same id is looked up three times, once for each name part.
            val r: Resources = context.resources
            return TimingLogger.joinParts(
                r.getResourcePackageName(2131428051),
                ':',
                r.getResourceTypeName(2131428051),
                '/',
                r.getResourceEntryName(2131428051)
            )
        }
    }
}
