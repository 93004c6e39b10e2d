/*
 * An immutable pair of an integer weight and a text label.
 */
package com.talvanix.chopaaccessib.entity

data class WeightedLabel(val weight: Int, val label: String)
