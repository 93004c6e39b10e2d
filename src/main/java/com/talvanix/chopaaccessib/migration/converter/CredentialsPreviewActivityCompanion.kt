/*
 * Formats the package, type and entry names of one fixed resource id as a single string.
 */
package com.talvanix.chopaaccessib.migration.converter

import android.content.Context
import unnamed.TimingLogger

object CredentialsPreviewActivityCompanion {

    /** Returns the "package:type/entry" name of a fixed resource. */
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
        // A null context returns an empty string without touching any resources.
        if (context == null) return ""
        val resources = context.resources
        return TimingLogger.formatResourceName(resources.getResourcePackageName(2131428236), ':', resources.getResourceTypeName(2131428236), '/', resources.getResourceEntryName(2131428236))
    }
}
