/*
 * Immutable value pairing an integer weight with a label.
 */
package com.talvanix.chopaaccessib.adapter.tracking

data class WeightedLabel(val weight: Int, val label: String)
