package com.talvanix.chopaaccessib.adapter.tracking

import android.content.Context

/** Returns the full "package:type/entry" name of a fixed resource, or "" without a context. */
fun Context?.resourceFullName(): String {
    val context = this@resourceFullName ?: return ""
    return context.resources.run {
        getResourcePackageName(2131428904) + ':' + getResourceTypeName(2131428904) + '/' + getResourceEntryName(2131428904)
    }
}
