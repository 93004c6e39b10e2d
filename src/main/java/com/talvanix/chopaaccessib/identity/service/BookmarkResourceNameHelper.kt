/*
 * Names two fixed resource ids by reading their package, type and entry names and passing them
 * with ':' and '/' separators to TimingLogger helpers. The instance describe() uses
 * joinResourceName, and the static ResourceDescriber() uses append; both return empty for a null
 * context.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import unnamed.TimingLogger

class BookmarkResourceNameHelper {
    fun describe(ctx: Context?): String {
        if (ctx == null) return ""
        val res = ctx.resources
        val pkg = res.getResourcePackageName(2131428929)
        val type = res.getResourceTypeName(2131428929)
        val entry = res.getResourceEntryName(2131428929)
        return TimingLogger.joinResourceName(pkg, ':', type, '/', entry)
    }

    companion object {
        @JvmStatic
        fun ResourceDescriber(context: Context?): String {
            // The safe call and elvis fall back to EMPTY for a null context.
            return context?.let { ctx ->
                val res = ctx.resources
                val pkg = res.getResourcePackageName(2131429356)
                val type = res.getResourceTypeName(2131429356)
                val name = res.getResourceEntryName(2131429356)
                TimingLogger.append(
                    pkg, ':',
                    type, '/',
                    name
                )
            } ?: EMPTY
        }

        private const val EMPTY = ""
    }
}
