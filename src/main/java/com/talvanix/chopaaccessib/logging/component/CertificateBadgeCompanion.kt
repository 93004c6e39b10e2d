/*
 * Formats one fixed resource id as package name, colon, type name, slash and entry name, and
 * returns an empty string when the context is null.
 */
package com.talvanix.chopaaccessib.logging.component

import android.content.Context

object CertificateBadgeCompanion {
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
        return context?.run {
            resources.run {
                getResourcePackageName(2131428794) +
                        ':' +
                        getResourceTypeName(2131428794) +
                        '/' +
                        getResourceEntryName(2131428794)
            }
        } ?: ""
    }
}
