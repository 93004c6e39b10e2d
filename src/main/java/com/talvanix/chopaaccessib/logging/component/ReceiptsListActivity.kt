/*
 * Holds a nested data class that pairs an integer weight with a text label.
 */
package com.talvanix.chopaaccessib.logging.component

class ReceiptsListActivity {
    data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
    }
}
