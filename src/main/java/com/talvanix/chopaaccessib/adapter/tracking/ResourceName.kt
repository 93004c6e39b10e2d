/*
 * Describes two fixed resources by their package, type and entry names, giving an empty string
 * when there is no context.
 */
package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context
import unnamed.TimingLogger

public object ResourceName {
    @JvmStatic
    fun describeResource(context: Context?): String {
        if (context == null) return ""
        val res = context.resources
        return TimingLogger.join(res.getResourcePackageName(2131429331), ':', res.getResourceTypeName(2131429331), '/', res.getResourceEntryName(2131429331))
    }

    @JvmStatic
    fun ResourceDescriber(context: Context?): String = context?.resources?.let { resources ->
        "${resources.getResourcePackageName(2131429045)}:${resources.getResourceTypeName(2131429045)}/${resources.getResourceEntryName(2131429045)}"
    } ?: ""
}
