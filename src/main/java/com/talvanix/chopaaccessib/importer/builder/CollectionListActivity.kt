/*
 * Formats the resource R.id.tag_stem as package:type/entry through the context's resources.
 */
package com.talvanix.chopaaccessib.importer.builder

import android.content.Context

import com.talvanix.chopaaccessib.R

class CollectionListActivity {

    interface CollectionTag

    companion object ResourceDescriber {
        @JvmStatic
        fun describeResource(context: Context?): String {
            // A null context skips the lookup, and orEmpty turns the null into "".
            return context?.let {
                val resources = it.resources
                val resourceId = R.id.tag_stem
                "${resources.getResourcePackageName(resourceId)}:${resources.getResourceTypeName(resourceId)}/${resources.getResourceEntryName(resourceId)}"
            }.orEmpty()
        }
    }
}
