package com.talvanix.chopaaccessib.importer

import android.content.Context
import unnamed.TimingLogger

object BuilderCompanion {

    // Builds "package:type/entry" for the layout resource.
    @JvmStatic
    fun describeResource(externalContext: Context?): String {
        val resources = externalContext?.resources ?: return ""
        val layoutId = 2131428831
        return TimingLogger.joinParts(
            resources.getResourcePackageName(layoutId), ':',
            resources.getResourceTypeName(layoutId), '/',
            resources.getResourceEntryName(layoutId)
        )
    }
}
