/*
 * Loads a list of strings stored as a JSON array in MmkvStore under historyKey.
 */
package unnamed

import com.alibaba.fastjson.JSON

object HistoryStore {
    @JvmField
    val historyKey =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun loadHistory(): MutableList<String> {
        val history = MmkvStore.getString(historyKey)
        // Parses only when the invokeInt result is positive; otherwise returns an empty list.
        if (ReflectInvoker.invokeInt(byteArrayOf(), byteArrayOf(), history) > 0) {
            return JSON.parseArray(history, String::class.java)
        }
        return arrayListOf()
    }
}
