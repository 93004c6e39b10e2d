/*
 * Joins package, type and entry names of one fixed resource with ':' and '/', returning empty text
 * without a Context.
 */
package com.talvanix.chopaaccessib.interactor

import android.content.Context
import unnamed.TimingLogger

object ResourceNames {
    @JvmStatic fun describe(context: Context?): String {
        if (context == null) return ""
        val r = context.resources
        return TimingLogger.joinResourceParts(r.getResourcePackageName(2131429057), ':', r.getResourceTypeName(2131429057), '/', r.getResourceEntryName(2131429057))
    }
}
