package com.talvanix.chopaaccessib.location

import android.content.Context
import unnamed.TimingLogger

class Combiner {

    companion object {
        @JvmStatic
        fun resourceName(context: Context?): String {
            if (context == null) {
                return ""
            }

            val resources = context.resources
            val id = 2131429378
            return TimingLogger.join(
                resources.getResourcePackageName(id),
                ':',
                resources.getResourceTypeName(id),
                '/',
                resources.getResourceEntryName(id)
            )
        }
    }
}
