package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context

object ResourceName {
    @JvmStatic
    fun ResourceDescriber(context: Context?): String = context?.resources?.let { resources ->
        "${resources.getResourcePackageName(2131429045)}:${resources.getResourceTypeName(2131429045)}/${resources.getResourceEntryName(2131429045)}"
    } ?: ""
}
