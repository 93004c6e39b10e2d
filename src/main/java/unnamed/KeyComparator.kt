/*
 * Compares CacheKey items by cache.timestamp, newest first.
 */
package unnamed

/**
 * description: 按 cache.timestamp 的结果降序排列
 **/
class KeyComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        // Arguments are swapped, making the order descending.
        val time1 = cache.timestamp(t2 as CacheKey)
        val time2 = cache.timestamp(t1 as CacheKey)

        return compareValues(time1, time2)
    }
}
