/*
 * Two static helpers turn fixed resource ids into "package:type/entry" names through the Resources
 * name lookups. Each returns "" when the context is null.
 */
package com.talvanix.chopaaccessib.editor

import android.content.Context
import unnamed.TimingLogger

interface ResourceNameHelper {
    companion object {
        @JvmStatic
        fun ResourceDescriber(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            val id = 2131428971
            return TimingLogger.concat(
                res.getResourcePackageName(id),
                ':', res.getResourceTypeName(id),
                '/', res.getResourceEntryName(id)
            )
        }

        @JvmStatic
        fun describe(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val packageName = resources.getResourcePackageName(2131428009)
            val typeName = resources.getResourceTypeName(2131428009)
            val entryName = resources.getResourceEntryName(2131428009)
            return TimingLogger.qualifiedName(packageName, ':', typeName, '/', entryName)
        }
    }
}
