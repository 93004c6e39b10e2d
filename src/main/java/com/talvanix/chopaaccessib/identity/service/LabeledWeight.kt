/*
 * A data class pairing an Int with a String. It has a secondary constructor that ignores its Long
 * argument. Its companion builds the "package:type/entry" resource name for a fixed id, or returns
 * "" when there is no context.
 */
package com.talvanix.chopaaccessib.identity.service

import android.content.Context
import unnamed.TimingLogger

data class LabeledWeight(
    val ResourceDescriber: Int,
    val WeightedLabel: String
) {
    /**
     * The state argument is ignored and both properties get defaults, so every instance built this
     * way is equal under the data-class equals.
     */
    constructor(state: Long) : this(0, "")

    companion object {
        @JvmStatic
        fun describe(context: Context?): String {
            if (context == null) {
                return ""
            }
            val resources = context.resources
            return TimingLogger.joinResourceName(
                resources.getResourcePackageName(2131429377),
                ':',
                resources.getResourceTypeName(2131429377),
                '/',
                resources.getResourceEntryName(2131429377)
            )
        }
    }
}
