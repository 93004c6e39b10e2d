/*
 * Value pair of weight and label; the Long constructor ignores its argument.
 */
package com.talvanix.chopaaccessib.catalog.evaluator

data class LabeledWeight(
    val weight: Int,
    val label: String
) {
    constructor(state: Long) : this(0, "")
}
