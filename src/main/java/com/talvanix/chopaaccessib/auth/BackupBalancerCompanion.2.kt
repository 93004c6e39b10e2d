package com.talvanix.chopaaccessib.auth

import android.content.Context
import unnamed.TimingLogger

class BackupBalancerCompanion {
    fun ResourceDescriber(context: Context?): String {
        if(context == null) return ""

        val resources = context.resources
        return TimingLogger.joinResourceName(
            resources.getResourcePackageName(2131429369),
            ':',
            resources.getResourceTypeName(2131429369),
            '/',
            resources.getResourceEntryName(2131429369)
        )
    }
}
