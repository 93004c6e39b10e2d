/*
 * Builds the fully qualified "package:type/entry" name of a resource by asking Resources for its
 * package, type and entry names, and returns an empty string when the Context is null. The three
 * functions differ only in which id they look up and how they join the three parts;
 * describeResource passes them to TimingLogger.joinParts.
 */
package com.talvanix.chopaaccessib.importer

import android.content.Context
import com.talvanix.chopaaccessib.R
import unnamed.TimingLogger

object BuilderCompanion {
    @JvmStatic
    fun describe(context: Context?): String {
        // A null context returns early, before any resource lookup.
        context ?: return ""
        val res = context.resources
        val id = 0x7F0B0584
        // Each getResource*Name call throws Resources.NotFoundException when the id is not found,
        // and nothing here catches it.
        val p = res.getResourcePackageName(id)
        val t = res.getResourceTypeName(id)
        val n = res.getResourceEntryName(id)
        return "$p:$t/$n"
    }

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

// Fully qualified resource name in the form "package:type/entry"
fun ResourceDescriber(ctx: Context?): String {
    if (ctx == null) return ""
    val resources = ctx.resources
    return resources.getResourcePackageName(R.layout.list_recent) +
        ':' + resources.getResourceTypeName(R.layout.list_recent) +
        '/' + resources.getResourceEntryName(R.layout.list_recent)
}
