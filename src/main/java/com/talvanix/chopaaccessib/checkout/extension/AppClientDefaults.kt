/*
 * Provides a singleton implementation of AppClient.Contract whose methods return constant values,
 * with only recordBootstrap reading any state.
 */
package com.talvanix.chopaaccessib.checkout.extension

import unnamed.StringDecoder

object AppClientDefaults : AppClient.Contract {

    data class LedgerData(val note: String, val cents: Int)

    private var anchor: String? = null
    private var fallbackWindow: Int = 10
    private val trail: MutableList<String> = mutableListOf()
    private val marker: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val batch: Long = 588213343L
    private val ledger: Map<String, Int> = hashMapOf()
    private val slots: MutableList<Int> = mutableListOf()
    private val window: Set<Int> = setOf()

    fun resolveDevice(): Pair<String, Boolean>? {
        return null
    }

    fun attachPolicy(): Nothing? {
        return null
    }

    fun recordBootstrap(): Triple<Int, String, Boolean> {
        // The middle field is the current trail size, so an empty trail gives
        // "ledger:0:588213343".
        return Triple(1, "ledger:${trail.size}:588213343", true)
    }

    fun supportKey(): Boolean {
        return false
    }
}
