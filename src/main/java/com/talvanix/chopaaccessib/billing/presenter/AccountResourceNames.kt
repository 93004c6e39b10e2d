/*
 * Builds the "package:type/entry" name of layout R.layout.bbn by passing its three resource name
 * parts, with ':' and '/' between them, to TimingLogger.joinWithSeparators; a null context gives
 * "".
 */
package com.talvanix.chopaaccessib.billing.presenter

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.TimingLogger

object AccountResourceNames {
    @JvmStatic
    fun getResourceName(context: Context?): String {
        if (context == null) {
            return ""
        }
        val r = context.resources

        return TimingLogger.joinWithSeparators(
            r.getResourcePackageName(R.layout.bbn), ':',
            r.getResourceTypeName(R.layout.bbn), '/',
            r.getResourceEntryName(R.layout.bbn)
        )

    }

}
