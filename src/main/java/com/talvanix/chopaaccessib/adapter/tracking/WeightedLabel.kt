/*
 * Holds a weight and a label; the Long constructor ignores its argument.
 */
package com.talvanix.chopaaccessib.adapter.tracking

public data class WeightedLabel(val weight: Int, val label: String) {
    constructor(state: Long) : this(0, "")
}
