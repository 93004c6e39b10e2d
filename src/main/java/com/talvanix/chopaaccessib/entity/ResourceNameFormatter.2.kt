package com.talvanix.chopaaccessib.entity

import android.content.Context
import kotlin.jvm.JvmStatic
import unnamed.TimingLogger

object ResourceNameFormatter {
    @JvmStatic
    fun resourceName(context: Context?): String {
        return context?.let {
            val resources = it.resources
            TimingLogger.formatResourceName(resources.getResourcePackageName(2131428040), ':', resources.getResourceTypeName(2131428040), '/', resources.getResourceEntryName(2131428040))
        } ?: ""
    }
}
