/*
 * Builds a "package:type/entry" name for one fixed resource id, or returns an empty string when
 * the context is null.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import unnamed.TimingLogger

object RewardsResourceName {
    @JvmStatic
    fun describeResource(context: Context?): String {
        if (context == null) return ""
        val res = context.resources
        return TimingLogger.join(res.getResourcePackageName(2131429523), ':', res.getResourceTypeName(2131429523), '/', res.getResourceEntryName(2131429523))
    }
}
