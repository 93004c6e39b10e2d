/*
 * Formats fixed resource ids as package:type/entry strings from a Context's Resources. One method
 * concatenates the parts directly; the other passes them to TimingLogger.formatResourceName with
 * ':' and '/' separators. A null Context yields an empty string.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context
import unnamed.TimingLogger

class ResourceDescriber private constructor(){

    companion object {

        @JvmStatic
        fun resolveResourceName(context: Context?): String {
            if (context == null) return ""

            return with (context.resources) {
                "${getResourcePackageName(2131428021)}:" +
                        "${getResourceTypeName(2131428021)}/" +
                        getResourceEntryName(2131428021)
            }
        }

        @JvmStatic
        fun describe(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            val id = 2131428944

            // Passes the parts to TimingLogger.formatResourceName in package, type, entry order.
            return TimingLogger.formatResourceName(
                resources.getResourcePackageName(id),
                ':',
                resources.getResourceTypeName(id),
                '/',
                resources.getResourceEntryName(id)
            )
        }
    }
}
