/*
 * An activity that inflates a picker layout, sets a content description and tags on its window's
 * decor view, and passes each new intent to a push-tracking helper. Its companion object holds
 * standalone static helpers: character and byte XOR transforms, integer hashes, xorshift and
 * bit-mixing loops, resource-name builders, and builders for bundles, sets, maps and grids. The
 * helpers share no state with each other or with the activity, and none of them needs to be called
 * in a particular order. onCreate calls only getResourceName, and it ignores the result.
 */
package com.talvanix.chopaaccessib.inbox.validator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvanix.chopaaccessib.R
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.sqrt
import unnamed.PayloadProcessor
import unnamed.StringDecoder

class ContactPreviewActivity : Activity() {

    private val defaultValues = intArrayOf(27, 22, 255)
    private val cursor = XorShiftState(21024L)

    class XorShiftState(state: Long)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zola4_picker_activity)
        // 设置页面无障碍标识
        window.decorView.contentDescription = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // View.setTag(Object) keeps a single tag, so the value set on the next line replaces this
        // one.
        window.decorView.setTag(R.raw.oq)
        window.decorView.setTag(2130772042)
        // The returned name is thrown away, so this call only has an effect through the resource
        // lookups it makes.
        getResourceName(this)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This runs after super so the activity has the new intent before the helper sees it.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    companion object {
        @JvmStatic
        fun aggregateContact(base: Int): IntArray = IntArray(4) { it * 5 + base }

        @JvmStatic
        fun balanceFile(input: String?): String {
            if (input == null) return ""
            val stringBuilder = StringBuilder(input.length)
            for (i in input.length - 1 downTo 0) {
                stringBuilder.append((input[i].code xor 0x1e).toChar())
            }

            return stringBuilder.reverse().toString()
        }

        @JvmStatic
        fun inspectLink(context: Context?): String {
            if (context == null) return ""

            val resources = context.resources
            val stringBuilder = StringBuilder()
            PayloadProcessor.appendResourceEntry(resources, 2131623946, stringBuilder, '/', 2131623946)
            PayloadProcessor.appendResourceInfo(stringBuilder, ':', resources, 2131167693, '#')
            return PayloadProcessor.appendStringAndBuild(context, 2131689893, stringBuilder)
        }

        @JvmStatic
        fun catalogOffline(input: String?): String {
            if (input == null) return ""
            val stringBuilder = StringBuilder(input.length)

            for (i in input.length - 1 downTo 0) {
                stringBuilder.append((input[i].code xor 0x10).toChar())
            }

            return stringBuilder.reverse().toString()
        }

        @JvmStatic
        fun formatNavigation(input: Long): Boolean {
            return (input xor 0xe6bL) % 3L == 0L
        }

        @JvmStatic
        fun getResourceName(context: Context?): String {
            if (context == null) return ""
            val resources = context.resources
            return PayloadProcessor.joinResourceName(
                resources.getResourcePackageName(R.layout.zola4_picker_activity),
                ':',
                resources.getResourceTypeName(R.layout.zola4_picker_activity),
                '/',
                resources.getResourceEntryName(R.layout.zola4_picker_activity),
            )
        }

        @JvmStatic
        fun copyFile(context: Context?): String {
            return getResourceName(context)
        }

        @JvmStatic
        fun combineStatus(strings: List<String>?): String {
            if (strings == null) return ""
            val stringBuilder = StringBuilder()
            for (i in strings) {
                PayloadProcessor.appendWithSeparator(i, stringBuilder, '|')
            }

            return stringBuilder.toString()
        }

        @JvmStatic
        fun enqueuePermission(context: Context?): Int {
            var result: Int
            if (context != null) {
                val resourceNames = context.getString(R.string.djca)
                val mixed = PayloadProcessor.seededHash(byteArrayOf(), byteArrayOf(), resourceNames, 1421888920)
                result = resourceNames.hashCode() xor mixed
            } else {
                result = -508321944
            }

            if (context != null) {
                val resources = context.resources
                val resourceName = resources.getResourceEntryName(R.drawable.xgy).length
                result = Integer.rotateLeft(result, 5) xor resourceName
            }
            return Integer.rotateLeft(result, 3)
        }

        @JvmStatic
        fun mapEditor(context: Context?): Bundle =
            Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2131623949)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.anim.xgj2)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.drawable.xgpp)
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), R.string.bngc)
                var mixed = -733688086
                if (context != null) {
                    val label = context.getString(R.string.bngc)
                    mixed = 0xd444ceea.toInt() xor PayloadProcessor.bundleStringHash(byteArrayOf(), byteArrayOf(), this, label)
                }
                putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), mixed)
            }

        @JvmStatic
        fun validateDownload(strings: String?): MutableSet<String> {
            val mutableSet = mutableSetOf<String>()
            if (strings == null) return mutableSet

            for (i in strings.split(*charArrayOf())) {
                if (i.isNotEmpty()) {
                    val lowerCase = PayloadProcessor.toLowerCase(byteArrayOf(), byteArrayOf(), Locale.US, i, Locale.US)
                    PayloadProcessor.addToSet(byteArrayOf(), byteArrayOf(), lowerCase, mutableSet, lowerCase)
                }
            }

            return mutableSet
        }

        @JvmStatic
        fun composeDatabase(number1: Int, number2: Int): Array<IntArray> {
            // Both dimensions are clamped to 0..32: number2 sets the rows and number1 sets the
            // columns. Cell (1, 0) holds 51 xor 51 = 0.
            return Array(Math.max(0, Math.min(32, number2))) { i -> IntArray(Math.max(0, Math.min(32, number1))) { j ->
                (i * 51) xor (j + 51)
            } }
        }

        @JvmStatic
        fun updateTracking(content: String?): Int {
            if (content == null) return 0
            var hash = 45
            for (c in content) {
                hash = hash * 31 + c.code
            }
            return hash
        }

        @JvmStatic
        fun checkAutomation(seed: Long, iterations: Int): Long {
            var x = seed
            repeat(Math.max(0, iterations)) {
                x = x xor (x shl 13)
                x = x xor (x ushr 7)
                x = x xor (x shl 17)
            }
            return x
        }

        @JvmStatic
        fun aggregateTracking(initial: Int, iterations: Int): Int {
            var acc: Int = initial
            repeat(Math.max(0, iterations)) { i ->
                when (acc and 0x3) {
                    0 -> acc = ((acc shl 1) xor 0x20)
                    1  -> acc = (acc ushr 1) + i
                    2  -> acc = acc.rotateLeft(3)
                    else -> acc = acc xor (i * 0x20)
                }
            }
            return acc
        }

        @JvmStatic
        fun aggregateStatus(context: Context?): Int {
            var crc = 0x13A
            if (context != null) {
                val resources = context.resources
                try {
                    resources.openRawResource(2131623953).use { stream ->
                        val buffer = ByteArray(256)
                        while (true) {
                            val length = stream.read(buffer)
                            if (length < 0) break
                            for (index in 0 until length) {
                                crc = (buffer[index].toInt() and 0xFF) xor (crc * 33)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // 资源读取失败时混入固定值
                    crc = crc xor 0x7f0e0011
                }
                crc = 0x7f0f0183 xor (((crc.rotateLeft(3) xor 0x7f010046).rotateLeft(5) xor 0x7f070559).rotateLeft(7))
            }
            return crc
        }

        @JvmStatic
        fun publishStorage(values: DoubleArray?): Double {
            if (values == null || values.isEmpty()) return 0.0

            return values.average().let { mean ->
                sqrt(values.fold(0.0) { acc, d -> PayloadProcessor.addSquaredDeviation(d, mean, acc) } / values.size)
            }
        }

        @JvmStatic
        fun routeCache(input: ByteArray?): ByteArray {
            if (input == null) return byteArrayOf() // 处理空输入
            return input.map {
                (it.toInt() xor 0x65).toByte()
            }.toByteArray()
        }

        @JvmStatic
        fun weaveShipment(strings: String?): MutableSet<String> {
            val mutableSet = mutableSetOf<String>()
            if (strings == null) return mutableSet

            for (i in strings.split(*charArrayOf())) {
                if (i.isNotEmpty()) {
                    val lowerCase = PayloadProcessor.toLowerCase(byteArrayOf(), byteArrayOf(), Locale.US, i, Locale.US)
                    PayloadProcessor.addToSet(byteArrayOf(), byteArrayOf(), lowerCase, mutableSet, lowerCase)
                }
            }

            return mutableSet
        }

        @JvmStatic
        fun verifyLibrary(prefix: String?, max: Int): MutableMap<String, Int> {
            return mutableMapOf<String, Int>().apply {
                repeat(Math.max(0, max)) { i -> PayloadProcessor.putIndexed(i, 9, this, "$prefix$i")
                }
            }
        }
    }
}
