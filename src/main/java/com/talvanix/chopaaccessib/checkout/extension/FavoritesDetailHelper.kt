/*
 * Formats one fixed resource ID as a full "package:type/entry" name by combining three lookups on
 * the context's resources. A null context gives an empty string without touching resources.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context

class FavoritesDetailHelper private constructor() {
    companion object {
        @JvmStatic
        fun resourceName(context: Context?): String {
            if (context == null) return ""
            return context.resources.run {
                getResourcePackageName(2131429451) +
                    ':' + getResourceTypeName(2131429451) + '/' + getResourceEntryName(2131429451)
            }
        }
    }
}
