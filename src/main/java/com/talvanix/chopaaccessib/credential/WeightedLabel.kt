/*
 * Pairs an integer weight with a text label as value data.
 */
package com.talvanix.chopaaccessib.credential

data class WeightedLabel(val weight: Int, val label: String) {
    /**
     * Ignores trace and always builds weight 0 with an empty label.
     */
    constructor(trace: Long) : this(0, "")
}
