/*
 * Turns fixed resource IDs into "package:type/entry" strings through the Context's Resources, and
 * returns "" when no context is given. Each public function handles one ID. Four of them pass the
 * three name parts, with ':' and '/', to a TimingLogger helper, while format assembles the string
 * itself with buildString. The functions share no state and can be called in any order.
 */
package com.talvanix.chopaaccessib.entity

import android.content.Context
import android.content.res.Resources
import unnamed.TimingLogger
import kotlin.jvm.JvmStatic
import com.talvanix.chopaaccessib.R

object ResourceNameFormatter {
    /** Returns the full "package:type/entry" name of a fixed resource, or "" without a context. */
    @JvmStatic
    fun describe(context: Context?): String {
        // Without a context there are no Resources to query, so the empty result is returned
        // before any lookup.
        if (context == null) {
            return ""
        }
        val resources: Resources = context.getResources()
        return TimingLogger.join(
            resources.getResourcePackageName(2131428052),
            ':',
            resources.getResourceTypeName(2131428052),
            '/',
            resources.getResourceEntryName(2131428052)
        )
    }

    @JvmStatic
    fun resourceName(context: Context?): String {
        // The safe call with the elvis fallback gives the same null handling as the explicit
        // checks in the other functions.
        return context?.let {
            val resources = it.resources
            TimingLogger.formatResourceName(resources.getResourcePackageName(2131428040), ':', resources.getResourceTypeName(2131428040), '/', resources.getResourceEntryName(2131428040))
        } ?: ""
    }

    @JvmStatic
    fun resourceFullName(context: Context?): String {
        if (context == null) {
            return ""
        }
        var res = context.getResources()
        return TimingLogger.joinPath(
            res.getResourcePackageName(2131427956),
            ':',
            res.getResourceTypeName(2131427956),
            '/',
            res.getResourceEntryName(2131427956)
        )
    }

    // Builds "package:type/entry" for a fixed resource
    @JvmStatic
    fun ResourceDescriber(context: Context?): String {
        return if (context == null) {
            ""
        } else {
            val resources = context.resources

            TimingLogger.joinResourceParts(
                resources.getResourcePackageName(2131428044),
                ':',
                resources.getResourceTypeName(2131428044),
                '/',
                resources.getResourceEntryName(2131428044)
            )
        }
    }

    @JvmStatic
    fun format(context: Context?): String {
        if (context == null) {
            return ""
        }
        val resources = context.resources
        // Appends the parts without a helper; because the ID is R.drawable.ic_sow3, the type and
        // entry parts are "drawable" and "ic_sow3", giving "package:drawable/ic_sow3".
        return buildString() {
            append(resources.getResourcePackageName(R.drawable.ic_sow3))
            append(':')
            append(resources.getResourceTypeName(R.drawable.ic_sow3))
            append('/')
            append(resources.getResourceEntryName(R.drawable.ic_sow3))
        }
    }
}
