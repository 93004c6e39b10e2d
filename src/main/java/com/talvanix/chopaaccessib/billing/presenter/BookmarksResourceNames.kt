/*
 * Builds the "package:type/entry" name of resource 2131428249 through
 * TimingLogger.joinWithSeparators, using ':' and '/' as separators; a null context returns "".
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import unnamed.TimingLogger

object BookmarksResourceNames {
    @JvmStatic
    fun getResourceName(context: Context?): String {
        if (context == null) {
            return ""
        }
        val r = context.resources

        return TimingLogger.joinWithSeparators(
            r.getResourcePackageName(2131428249), ':',
            r.getResourceTypeName(2131428249), '/',
            r.getResourceEntryName(2131428249)
        )

    }


}
