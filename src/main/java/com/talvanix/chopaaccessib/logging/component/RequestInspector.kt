/*
 * Nests a data class pairing an integer weight with a text label.
 */
package com.talvanix.chopaaccessib.logging.component

class RequestInspector {
    data class WeightedLabel(@JvmField val weight: Int, @JvmField val label: String) {
    }
}
