/*
 * Gives "package:type/entry" for one fixed resource id, or "" for a null Context.
 */
package com.talvanix.chopaaccessib.entity

import android.content.Context

object ResourceDescriber {
  @JvmStatic
  fun describe(context: Context?): String {
    if (context == null) return ""
    val resources = context.resources
    val id = 2131429468
    return "${resources.getResourcePackageName(id)}:${resources.getResourceTypeName(id)}/${resources.getResourceEntryName(id)}"
  }
}
