/*
 * An immutable pair of an integer weight and a text label.
 */
package com.talvanix.chopaaccessib.adapter.tracking

data class RecoveryPreviewItem(
    val weight: Int,
    val label: String
)
