package com.talvanix.chopaaccessib.entity

import android.content.Context
import unnamed.TimingLogger

object ResourceNameFormatter {
    // Builds "package:type/entry" for a fixed resource
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
        return if (context == null) {
            ""
        } else {
            val resources = context.resources

            TimingLogger.joinResourceParts(
                resources.getResourcePackageName(2131428044),
                ':',
                resources.getResourceTypeName(2131428044),
                '/',
                resources.getResourceEntryName(2131428044)
            )
        }
    }
}
