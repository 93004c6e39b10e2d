package com.talvanix.chopaaccessib.background.location

import android.content.Context

/**
 * 返回固定资源的完整名称（包名:类型/条目名）。
 */
object ResourceDescriber {

  @JvmStatic
  fun describe(context: Context?): String {
    if (context == null) {
      return ""
    } else {
      val resources = context.resources
      val pkg = resources.getResourcePackageName(2131429172)
      val type = resources.getResourceTypeName(2131429172)
      val entry = resources.getResourceEntryName(2131429172)
      return "$pkg:$type/$entry"
    }
  }
}
