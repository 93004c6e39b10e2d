package unnamed

// Orders by ratio, highest first.
class FieldComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        return compareValues((t2 as AdConfig3).ratio, (t1 as AdConfig3).ratio)
    }
}
