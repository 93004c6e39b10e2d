package com.talvanix.chopaaccessib.bridge

import android.content.Context

class ResourceDescriber private constructor(){

    companion object {

        @JvmStatic
        fun resolveResourceName(context: Context?): String {
            if (context == null) return ""

            return with (context.resources) {
                "${getResourcePackageName(2131428021)}:" +
                        "${getResourceTypeName(2131428021)}/" +
                        getResourceEntryName(2131428021)
            }
        }
    }
}
