/*
 * A companion-only helper resolves one fixed resource id through the context's Resources into a
 * qualified name string; the class holds no state.
 */
package com.talvanix.chopaaccessib.caption.viewmodel

import android.content.Context
import kotlin.jvm.JvmStatic

open class AboutPreviewActivity {
    companion object AccountDetailCompanion {
        // Builds the "package:type/entry" name of a fixed resource.
        @JvmStatic
        fun describe(context: Context?): String {
            // A null context returns an empty string without touching Resources.
            if (context == null) {
                return ""
            }
            val resources = context.resources
            // Each lookup throws Resources.NotFoundException if the id is absent.
            return "${resources.getResourcePackageName(2131427904)}:" + "${resources.getResourceTypeName(2131427904)}/" + resources.getResourceEntryName(2131427904)
        }
    }
}
