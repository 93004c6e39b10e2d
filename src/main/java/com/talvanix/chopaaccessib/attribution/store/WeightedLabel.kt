/*
 * Pairs an integer weight with a label, with data-class equality and copy.
 */
package com.talvanix.chopaaccessib.attribution.store

data class WeightedLabel(val weight: Int, val label: String)
