package com.talvanix.chopaaccessib.identity

import android.content.Context
import com.talvanix.chopaaccessib.R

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
  }
}
