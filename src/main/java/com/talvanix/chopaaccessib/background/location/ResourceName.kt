/*
 * Builds "package:type/entry" strings for two fixed layout resources and returns an empty string
 * when no context is given. describeResource joins its parts through TimingLogger.join using a
 * literal ID, while scoreResources concatenates them directly using the generated R constant.
 */
package com.talvanix.chopaaccessib.background.location

import android.content.Context
import unnamed.TimingLogger
import com.talvanix.chopaaccessib.R

object ResourceName {
    /**
     * Returns the "package:type/entry" name of a fixed resource, or an empty string without a context.
     */
    @JvmStatic
    fun describeResource(ctx: Context?): String {
        if (ctx == null) return ""
        val r = ctx.resources
        return TimingLogger.join(
            r.getResourcePackageName(2131428963),
            ':',
            r.getResourceTypeName(2131428963),
            '/',
            r.getResourceEntryName(2131428963)
        )
    }

    @JvmStatic
    fun scoreResources(context: Context?): String {
        if (context == null) return ""
        val resources = context.resources
        // These lookups throw Resources.NotFoundException if the ID does not exist in the running
        // package.
        val pkg = resources.getResourcePackageName(R.layout.xgylx6)
        val type = resources.getResourceTypeName(R.layout.xgylx6)
        val entry = resources.getResourceEntryName(R.layout.xgylx6)
        // Adding a Char to a String appends that single character.
        return pkg + ':' + type + '/' + entry
    }
}
