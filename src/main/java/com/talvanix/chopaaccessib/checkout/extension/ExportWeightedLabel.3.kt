/*
 * Immutable value pairing an integer weight with a text label, with generated equality, hashing
 * and copy.
 */
package com.talvanix.chopaaccessib.checkout.extension

data class ExportWeightedLabel(
    @JvmField val weight: Int,
    @JvmField val label: String
)
