/*
 * Formats the R.layout.xgbyca layout as a "package:type/entry" resource name, read from the given
 * context's resources.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context
import com.talvanix.chopaaccessib.R

object ShipmentDetailResourceName {
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
        // A null context yields an empty string instead of a lookup.
        if (context == null) return ""
        val resources = context.resources
        return "${resources.getResourcePackageName(R.layout.xgbyca)}:${
            resources.getResourceTypeName(
                R.layout.xgbyca
            )
        }/${resources.getResourceEntryName(R.layout.xgbyca)}"
    }
}
