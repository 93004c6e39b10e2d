/*
 * Non-instantiable holder of two static functions that each name a fixed resource id from a
 * Context. Each returns "" for a null context; otherwise it reads the id's package, type and entry
 * names and hands them to TimingLogger with ':' and '/' separators. The two differ only in the id
 * and in the TimingLogger method they call.
 */
package com.talvanix.chopaaccessib.location

import android.content.Context
import android.content.res.Resources
import unnamed.TimingLogger

class Combiner private constructor() {
    companion object {
        @JvmStatic
        fun resourceName(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // Each getResource*Name call throws Resources.NotFoundException if this id is not in
            // the app's resources.
            val id = 2131429378
            return TimingLogger.join(
                resources.getResourcePackageName(id),
                ':',
                resources.getResourceTypeName(id),
                '/',
                resources.getResourceEntryName(id)
            )
        }

        // Builds "package:type/entry" for a fixed resource.
        @JvmStatic
        fun ResourceDescriber(context: Context?): String {
            context ?: return ""
            val resources: Resources = context.resources
            // Uses joinResource rather than join, with the same five arguments in the same order.
            val rawKey: String = TimingLogger.joinResource(
                resources.getResourcePackageName(2131428845),
                ':',
                resources.getResourceTypeName(2131428845),
                '/',
                resources.getResourceEntryName(2131428845)
            )
            return rawKey
        }
    }
}
