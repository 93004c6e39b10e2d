/*
 * Holds a nested value class that pairs a weight with a label, and a companion that builds the
 * full name of one fixed resource identifier from three Resources lookups.
 */
package com.talvanix.chopaaccessib.bridge

import android.content.Context

import kotlin.jvm.JvmStatic

import unnamed.StringDecoder

class ThemeDetailActivity {
    /**
     * Equality and hashCode both use weight and label, keeping the equals/hashCode contract.
     */
    class WeightedLabel(val weight: Int, val label: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeightedLabel) return false

            if (weight != other.weight) return false
            if (label != other.label) return false

            return true
        }

        override fun hashCode(): Int {
            var result = weight
            result = 31 * result + label.hashCode()
            return result
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weight + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + label + ')'
        }
    }

    companion object ResourceNames {
        @JvmStatic
        fun describe(context: Context?): String {
            // A null context gives an empty string instead of throwing.
            if (context == null) return ""
            val resources = context.resources
            // Joins the names as package:type/entry; each getResource*Name call throws
            // Resources.NotFoundException if the identifier does not resolve.
            return resources.getResourcePackageName(2131429109) + ':' + resources.getResourceTypeName(2131429109) + '/' + resources.getResourceEntryName(2131429109)
        }
    }
}
