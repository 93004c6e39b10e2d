/*
 * Pairs an integer weight with a label as a value type.
 */
package com.talvanix.chopaaccessib.importer

data class WeightedLabel(val weight: Int, val label: String) {
    /**
     * Ignores its argument and always builds weight 0 with an empty label.
     */
    constructor(initialValue: Long) : this(0, "")
}
