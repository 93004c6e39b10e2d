package com.talvanix.chopaaccessib.interactor

import android.content.Context

/** Builds "package:type/entry" for a fixed resource. */
object ResourceDescriber {
    @JvmStatic
    fun getResourceName(ctx: Context?): String =
        if (ctx == null) "" else ctx.resources.let { res ->
            res.getResourcePackageName(2131428989) + ":" + res.getResourceTypeName(2131428989) +
                "/" + res.getResourceEntryName(2131428989)
        }
}
