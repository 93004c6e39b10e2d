/*
 * Immutable pairing of an integer weight with a label, fields exposed directly.
 */
package com.talvanix.chopaaccessib.bridge

data class WeightedLabel(
    @JvmField val weight: Int,
    @JvmField val label: String
)
