package com.talvanix.chopaaccessib.image.bridge

import android.content.Context

object ResourceNames {
    @JvmStatic
    fun resourcePath(context: Context?): String {
        return context?.let {
            val resources = it.resources
            val packageName = resources.getResourcePackageName(2131428495)
            val typeName = resources.getResourceTypeName(2131428495)
            val entryName = resources.getResourceEntryName(2131428495)
            "$packageName:$typeName/$entryName"
        }.orEmpty()
    }
}
