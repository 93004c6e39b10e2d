/*
 * Builds full "package:type/entry" resource names for one fixed id and one layout, returning an
 * empty string when no Context is given.
 */
package com.talvanix.chopaaccessib.identity

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.TimingLogger

class DefaultConstructorHolder {
  companion object {
    /** Full resource name of the id, as "package:type/entry". */
    @JvmStatic
    fun describe(context: Context?): String {
      if (context == null) return ""
      val res = context.resources
      return res.getResourcePackageName(R.id.toAbout) + ':' +
             res.getResourceTypeName(R.id.toAbout) + '/' +
             res.getResourceEntryName(R.id.toAbout)
    }

    @JvmStatic
    fun getResourceName(context: Context?):String{
      var resName = ""
      if (context != null) {
        val resources = context.resources
        // The parts and separators go to TimingLogger.joinParts only when a Context exists;
        // otherwise resName stays empty.
        resName = TimingLogger.joinParts(
          resources.getResourcePackageName(R.layout.xgffr2), ':',
          resources.getResourceTypeName(R.layout.xgffr2), '/',
          resources.getResourceEntryName(R.layout.xgffr2)
        )
      }
      return resName
    }
  }
}
