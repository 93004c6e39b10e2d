/*
 * An immutable pair of an integer weight and a text label.
 */
package com.talvanix.chopaaccessib.adapter.tracking

data class RewardsPreviewItem(
    val weight: Int,
    val label: String
)
