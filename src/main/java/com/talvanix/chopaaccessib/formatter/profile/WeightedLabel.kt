/*
 * An immutable pair of an integer weight and its text label.
 */
package com.talvanix.chopaaccessib.formatter.profile

data class WeightedLabel(val weight: Int, val label: String)
