/*
 * Builds the fully qualified "package:type/entry" name of one fixed resource id, returning an
 * empty string without a Context.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context

import unnamed.TimingLogger

class ResourceDescriber {
    fun describe(context: Context?): String {
        context ?: return ""
        val res = context.resources; return TimingLogger.joinResourceName(res.getResourcePackageName(2131428446), ':', res.getResourceTypeName(2131428446), '/', res.getResourceEntryName(2131428446))
    }
}
