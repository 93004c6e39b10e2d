/*
 * An open class whose only member is a nested weight-and-label data class.
 */
package com.talvanix.chopaaccessib.core.storage

open class StatusIndicatorView {

    data class WeightedLabel(val weight: Int, val label: String)
    
}
