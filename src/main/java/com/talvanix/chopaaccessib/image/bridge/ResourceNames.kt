/*
 * Offers two companion helpers that turn a resource id into its "package:type/entry" name through
 * the Context's Resources, one for a numeric id and one for a layout from the generated R class.
 * Both return an empty string when the Context is null.
 */
package com.talvanix.chopaaccessib.image.bridge

import android.content.Context
import com.talvanix.chopaaccessib.R

interface ResourceNames {
    companion object {
        @JvmStatic
        fun resourcePath(context: Context?): String {
            // orEmpty turns the null from context?.let into "", so callers never receive null; an
            // unknown id makes the Resources getters throw instead.
            return context?.let {
                val resources = it.resources
                val packageName = resources.getResourcePackageName(2131428495)
                val typeName = resources.getResourceTypeName(2131428495)
                val entryName = resources.getResourceEntryName(2131428495)
                "$packageName:$typeName/$entryName"
            }.orEmpty()
        }

        /**
         * Returns the layout's full resource name as "package:type/entry", or "" without a context.
         */
        @JvmStatic
        public fun ResourceDescriber(context: Context?): String {
            if (context == null) return ""
            val res = context.resources
            return buildString {
                append(res.getResourcePackageName(R.layout.xgffp7))
                append(':')
                append(res.getResourceTypeName(R.layout.xgffp7))
                append('/')
                append(res.getResourceEntryName(R.layout.xgffp7))
            }
        }
    }
}
