/*
 * Builds package:type/entry names for two fixed resource IDs by reading each part from the
 * context's Resources and joining them through TimingLogger.joinResourceName; both methods return
 * an empty string for a null context and share no state.
 */
package com.talvanix.chopaaccessib.auth

import android.content.Context
import unnamed.TimingLogger

object BackupBalancerCompanion {
    @JvmStatic
    fun describeResource(context: Context?): String {
        if (context == null) {
            return ""
        }
        val res = context.resources
        // The same ID is passed to all three lookups, so the three parts always describe one
        // resource.
        val name = TimingLogger.joinResourceName(
            res.getResourcePackageName(2131427979), ':', res.getResourceTypeName(2131427979), '/', res.getResourceEntryName(
                2131427979
            )
        )
        return name
    }

    @JvmStatic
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
