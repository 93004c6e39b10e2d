/*
 * Immutable pairing of an integer weight with a text label.
 */
package com.talvanix.chopaaccessib.event.ui

data class WeightedLabel(val weight: Int, val label: String)
