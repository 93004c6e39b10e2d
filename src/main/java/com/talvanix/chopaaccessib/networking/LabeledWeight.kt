/*
 * Immutable value pairing an integer weight with a label; equality compares both.
 */
package com.talvanix.chopaaccessib.networking

data class LabeledWeight(val weight: Int, val label: String)
