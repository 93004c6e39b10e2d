/*
 * Pairs an integer with a text label as an immutable value.
 */
package com.talvanix.chopaaccessib.adapter.tracking

data class WeightedLabel(val ResourceDescriber: Int, val label: String)
