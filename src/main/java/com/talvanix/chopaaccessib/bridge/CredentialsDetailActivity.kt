/*
 * Provides a static helper that builds the "package:type/entry" name of one resource, or "" when
 * no Context is given.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context

class CredentialsDetailActivity {


    companion object {
        @JvmStatic
        fun fullResourceName(context: Context?): String {
            if (context == null) return ""


            val resources = context.resources
            return resources.getResourcePackageName(2131428682) + ':' + resources.getResourceTypeName(
                2131428682
            ) + '/' + resources.getResourceEntryName(2131428682)
        }
    }
}
