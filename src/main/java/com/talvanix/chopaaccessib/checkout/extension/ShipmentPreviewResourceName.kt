/*
 * Builds the qualified "package:type/entry" name of the R.layout.zidjcc layout from a context's
 * resources.
 */
package com.talvanix.chopaaccessib.checkout.extension

import android.content.Context

object ShipmentPreviewResourceName {
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
        // Without a context there are no resources, so an empty string comes back.
        if (context == null) return ""
        val resources = context.resources
        return "${resources.getResourcePackageName(com.talvanix.chopaaccessib.R.layout.zidjcc)}:${resources.getResourceTypeName(com.talvanix.chopaaccessib.R.layout.zidjcc)}/${resources.getResourceEntryName(com.talvanix.chopaaccessib.R.layout.zidjcc)}"
    }
}
