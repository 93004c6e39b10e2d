/*
 * Walks the items from CacheConfig inside a try block and, if the loop completes, stores the
 * current time in MmkvStore; any exception is printed and swallowed.
 */
package unnamed

import java.util.Objects

class CacheCleanupJob {
    suspend operator fun invoke(context: ContextHolder) {
        try {
            val items = CacheConfig.getItems()
            for (index in 0 until items.size) {
                // every element ends here with a NullPointerException
                Objects.requireNonNull(items[index])
                throw NullPointerException()
            }
            // This line runs only when no item threw, so the stored time marks a finished pass.
            MmkvStore.putLong(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
