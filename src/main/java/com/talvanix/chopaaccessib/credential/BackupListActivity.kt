/*
 * Provides a static helper that formats the toolbar layout's resource name as package:type/entry,
 * or returns an empty string without a context or resources.
 */
package com.talvanix.chopaaccessib.credential

import android.content.Context
import com.talvanix.chopaaccessib.R

class BackupListActivity {

    companion object BackupResourceLocator {
        @JvmStatic
        fun describeResource(context: Context?): String = context?.resources?.let { res -> "${res.getResourcePackageName(R.layout.layout_toolbar)}:${res.getResourceTypeName(R.layout.layout_toolbar)}/${res.getResourceEntryName(R.layout.layout_toolbar)}" } ?: ""
    }
    interface BackupCombiner { }
}
