/*
 * Formats one fixed resource ID as "package:type/entry" from the Context's Resources, and returns
 * an empty string when the Context is null.
 */
package com.talvanix.chopaaccessib.attribution.store

import android.content.Context
import kotlin.jvm.JvmStatic

object ConstructorMarker {
    // Builds "package:type/entry" for the layout resource.
    @JvmStatic
    fun resolveResourceName(context: Context?): String {
        if (context == null) return ""
        val resources = context.getResources()
        return "${resources.getResourcePackageName(2131428093)}:${resources.getResourceTypeName(2131428093)}/${resources.getResourceEntryName(2131428093)}"
    }
}
