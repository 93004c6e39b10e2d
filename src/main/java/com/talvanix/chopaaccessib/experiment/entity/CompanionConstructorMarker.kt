/*
 * Builds the qualified name of one fixed resource id from its package, type and entry names; a
 * null context gives an empty string.
 */
package com.talvanix.chopaaccessib.experiment.entity

import android.content.Context
import unnamed.TimingLogger

object CompanionConstructorMarker {
    @JvmStatic
    fun resourceName(context: Context?): String {
        if (context == null) return ""
        val res = context.resources
        val id = 2131428955
        val pkg = res.getResourcePackageName(id)
        val type = res.getResourceTypeName(id)
        val entry = res.getResourceEntryName(id)
        return TimingLogger.joinParts(pkg, ':', type, '/', entry)
    }
}
