/*
 * Produces a fully qualified resource name for one fixed resource id by joining its package, type
 * and entry names, or an empty string when no Context is given.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context

import kotlin.jvm.internal.DefaultConstructorMarker

import unnamed.TimingLogger

class DefaultConstructorHolder(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?) {
    // Builds "package:type/entry" for resource 2131428311
    fun getResourceName(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        return TimingLogger.concat(resources.getResourcePackageName(2131428311), ':', resources.getResourceTypeName(2131428311), '/', resources.getResourceEntryName(2131428311))
    }
}
