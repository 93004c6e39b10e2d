package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import com.talvanix.chopaaccessib.R

public object ResourceNames {

  /**
   * Returns the layout's full resource name as "package:type/entry", or "" without a context.
   */
  @JvmStatic
  public fun ResourceDescriber(context: Context?): String {
    if (context == null) return ""
    val res = context.resources
    return buildString {
      append(res.getResourcePackageName(R.layout.xgffp7))
      append(':')
      append(res.getResourceTypeName(R.layout.xgffp7))
      append('/')
      append(res.getResourceEntryName(R.layout.xgffp7))
    }
  }
}
