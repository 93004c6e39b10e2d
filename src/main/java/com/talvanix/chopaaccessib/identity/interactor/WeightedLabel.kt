/*
 * Holds a weighted label as an immutable value with its own text form, and builds the qualified
 * name of one fixed resource from a Context. The data class supplies equals, hashCode and copy
 * over weight and label.
 */
package com.talvanix.chopaaccessib.identity.interactor

import android.content.Context
import unnamed.StringDecoder
import unnamed.TimingLogger

data class WeightedLabel (val weight: Int, val label: String) {
    /**
     * The state argument is ignored; this always builds weight 0 with an empty label.
     */
    constructor(state: Long) : this(0, "")

    /**
     * Replaces the generated toString: weight is appended between two decoded pieces, and the
     * builder is passed with label and ')' to TimingLogger.appendAndBuild.
     */
    override fun toString(): String {
        return TimingLogger.appendAndBuild(StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(weight)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())), label, ')')
    }

    companion object {
        /** Formats the qualified name (package:type/entry) of a fixed resource. */
        @JvmStatic
        fun resourceName(context: Context?): String {
            if (context == null) return ""
            val r = context.resources
            val id = 2131429090
            // Each of the three lookups throws Resources.NotFoundException if the id is unknown; a
            // null context returns an empty string instead.
            return TimingLogger.joinParts(r.getResourcePackageName(id), ':', r.getResourceTypeName(id), '/', r.getResourceEntryName(id))
        }
    }
}
