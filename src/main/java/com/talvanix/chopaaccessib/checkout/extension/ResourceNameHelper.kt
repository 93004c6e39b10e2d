/*
 * Turns one fixed resource id into its package, type and entry names through the context's
 * Resources and has TimingLogger join them with ':' and '/'. A null context yields an empty
 * string.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context

import kotlin.jvm.JvmStatic

import unnamed.TimingLogger

class ResourceNameHelper private constructor() {
    companion object {
        // Builds "package:type/entry" for a fixed resource id.
        @JvmStatic
        fun describe(context: Context?): String {
            if (context == null) return ""
            val controller = context.resources
            // The getResource*Name calls throw Resources.NotFoundException for an unknown id, and
            // nothing here catches it.
            val resourceId = 2131428579

            return TimingLogger.joinResourceName(
                controller.getResourcePackageName(resourceId),
                ':',
                controller.getResourceTypeName(resourceId),
                '/',
                controller.getResourceEntryName(resourceId)
            )
        }
    }
}
