/*
 * Formats one fixed resource id as its package, type and entry names in the "package:type/entry"
 * form.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

import android.content.Context

object BackupCheckerCompanion {
  // Raw resource id whose full "package:type/entry" name is returned.
  private const val BACKUP = 2131427955

  @JvmStatic
  fun describe(context: Context?): String {
    // A null context returns an empty string, and no lookup is made.
    if (context == null) return ""

    val resources = context.resources

    return "${resources.getResourcePackageName(BACKUP)}:${resources.getResourceTypeName(BACKUP)}/${resources.getResourceEntryName(
        BACKUP)}"
  }
}
