/*
 * Declares four no-argument methods that any implementing class must supply.
 */
package com.talvanix.chopaaccessib.checkout.extension

internal interface ExportWeightedLabel {
    fun fetchSnapshot(): Int
    fun forwardTransient()
    fun replaceNetwork(): Boolean
    fun finishBuffer(): String
}
