/*
 * Returns a layout's name as package, type and entry, joined through TimingLogger.joinParts with
 * ':' and '/', using an id taken from R; a null Context gives an empty string instead.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.TimingLogger

object ResourceNames {
    @JvmStatic
    fun qualifiedResourceName(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        return TimingLogger
            .joinParts(
                resources.getResourcePackageName(R.layout.xgj2ca),
                ':',
                resources.getResourceTypeName(R.layout.xgj2ca),
                '/',
                resources.getResourceEntryName(R.layout.xgj2ca)
            )
    }
}
