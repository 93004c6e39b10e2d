/*
 * Immutable pair of an integer weight and a text label, compared by both.
 */
package com.talvanix.chopaaccessib.converter.workspace

data class ScoredLabel(val weight: Int, val label: String)
