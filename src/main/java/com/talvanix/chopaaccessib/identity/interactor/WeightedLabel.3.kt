package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import unnamed.TimingLogger

object WeightedLabel {
    /** Formats the qualified name (package:type/entry) of a fixed resource. */
    @JvmStatic
    fun resourceName(context: Context?): String {
        if (context == null) return ""
        val r = context.resources
        val id = 2131429090
        return TimingLogger.joinParts(r.getResourcePackageName(id), ':', r.getResourceTypeName(id), '/', r.getResourceEntryName(id))
    }
}
