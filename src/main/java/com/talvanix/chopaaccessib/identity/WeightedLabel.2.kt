/*
 * Immutable weight-and-label pair, equal when both fields match.
 */
package com.talvanix.chopaaccessib.identity

data class WeightedLabel(val weight: Int, val label: String)
