/*
 * Defines a weight-and-label value pair whose text form places decoded strings around the weight.
 */
package com.talvanix.chopaaccessib.credential

import unnamed.StringDecoder

internal class AssetDownloadService {

    data class WeightedLabel(val weight: Int, val label: String) {

        override fun toString() = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${weight}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$label)"
    }

}
