/*
 * Holds a weight with a label; the Long constructor ignores its argument and gives 0 and "".
 */
package com.talvanix.chopaaccessib.caption.viewmodel

data class WeightedLabel(val weight: Int, val label: String) {
    constructor(state: Long) : this(0, "")
}
