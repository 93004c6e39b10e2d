package com.talvanix.chopaaccessib.importer

import android.content.Context

import com.talvanix.chopaaccessib.R

// Fully qualified resource name in the form "package:type/entry"
fun ResourceDescriber(ctx: Context?): String {
    if (ctx == null) return ""
    val resources = ctx.resources
    return resources.getResourcePackageName(R.layout.list_recent) +
        ':' + resources.getResourceTypeName(R.layout.list_recent) +
        '/' + resources.getResourceEntryName(R.layout.list_recent)
}
