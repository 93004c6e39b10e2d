/*
 * Open base class carrying only a nested weight-and-label data holder.
 */
package com.talvanix.chopaaccessib.event.ui

open class WorkspaceChangeReceiver {

    data class WeightedLabel(val weight: Int, val label: String)
}
