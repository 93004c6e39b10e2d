package com.talvanix.chopaaccessib.entity

import android.content.Context
import com.talvanix.chopaaccessib.R

object ResourceNameFormatter {
    @JvmStatic
    fun format(context: Context?): String {
        if (context == null) {
            return ""
        }
        val resources = context.resources
        return buildString() {
            append(resources.getResourcePackageName(R.drawable.ic_sow3))
            append(':')
            append(resources.getResourceTypeName(R.drawable.ic_sow3))
            append('/')
            append(resources.getResourceEntryName(R.drawable.ic_sow3))
        }
    }
}
