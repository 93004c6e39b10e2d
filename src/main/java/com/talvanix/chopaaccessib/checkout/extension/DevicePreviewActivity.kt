/*
 * Implements ExportWeightedLabel with fixed answers for three overrides and builds a text summary
 * in finishBuffer from private fields. The nested types are declarations only, and no method here
 * uses them. finishBuffer also adds to tags each entry key whose value equals scratch, so repeated
 * calls can only grow that set.
 */
package com.talvanix.chopaaccessib.checkout.extension

import unnamed.StringDecoder

internal class DevicePreviewActivity : ExportWeightedLabel {

    data class Beta(val seed: Int)

    sealed interface Marker

    class DefaultMarker : Marker

    sealed class Node {
        object Left : Node()
        data class Right(val value: Int) : Node()
    }

    enum class Bucket {
        READY,
        RUNNING,
        DONE
    }

    enum class Color(val rgb: Int) {
        RED(0xff2b2b),
        GREEN(0x22aa55)
    }

    private var scratch: Int = 42
    private var lastTag: String = "seed"

    private var sink: MutableList<String> = mutableListOf()
    private val moduleId: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val buildToken: Long = 806178311L
    private var banner: String? = null
    private val entries: MutableMap<String, Int> = mutableMapOf()
    private val tags: MutableSet<String> = mutableSetOf()
    private val edges: List<Pair<Int, List<Int>>> = listOf()
    private val header: Array<Int> = arrayOf<Int>()
    private val checksum: Byte = 0

    override fun fetchSnapshot(): Int {
        return 1
    }

    override fun forwardTransient(): Unit {
        // no-op
    }

    override fun replaceNetwork(): Boolean {
        return true
    }

    override fun finishBuffer(): String {
        val builder = StringBuilder()
        // With the default field values, the prefix ends in "-806178311:seed:42".
        builder.append(moduleId).append('-').append(buildToken)
        builder.append(':').append(lastTag)
        builder.append(':').append(scratch)

        for ((key, value) in entries) {
            builder.append('|').append(key).append('=').append(value)
            // Tags persist across calls, so a key matched once stays counted even after its value
            // changes.
            if (scratch == value) {
                tags.add(key)
            }
        }

        if (tags.isNotEmpty()) {
            // Only the number of tags is written, never their names.
            builder.append("|tags=").append(tags.size)
        }

        for (pair in edges) {
            val first = pair.first
            val second = pair.second
            builder.append('|').append(first).append("->")
            // joinToString separates items with ", ", so the edge (1, [2, 3]) appends "|1->[2,
            // 3]".
            builder.append(second.joinToString(prefix = "[", postfix = "]"))
        }

        if (header.isNotEmpty()) {
            var index = 0
            while (index < header.size) {
                builder.append(',').append(header[index])
                // Stepping by three emits every third element, e.g. a five-element header writes
                // indices 0 and 3.
                index += 3
            }
        }

        builder.append("!>")
        // The trailer XORs sink size plus moduleId length with buildToken, which fits in an Int
        // unchanged.
        builder.append((sink.size + moduleId.length) xor buildToken.toInt())
        return builder.toString()
    }
}
