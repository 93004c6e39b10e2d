/*
 * Names one fixed resource id by passing its package, type and entry names to joinResourceName
 * with ':' and '/', returning empty for a null context.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import unnamed.TimingLogger

class ResourceDescriber {
    fun describe(ctx: Context?): String {
        if (ctx == null) return ""

        var res = ctx.resources

        var pkg = res.getResourcePackageName(2131428587)
        var type = res.getResourceTypeName(2131428587)
        var entry = res.getResourceEntryName(2131428587)

        return TimingLogger.joinResourceName(pkg, ':', type, '/', entry)
    }
}
