/*
 * Hands the package, type and entry names of one fixed resource id, with ':' and '/' separators,
 * to TimingLogger.joinParts. A null context returns "".
 */
package com.talvanix.chopaaccessib.feedback.client

import android.content.Context
import unnamed.TimingLogger

object ResourceNames {
    @JvmStatic
    fun resourceName(context: Context?): String {
        if (context == null) return ""
        val r = context.resources
        return TimingLogger.joinParts(
            r.getResourcePackageName(2131429137),
            ':',
            r.getResourceTypeName(2131429137),
            '/',
            r.getResourceEntryName(2131429137)
        )
    }
}
