/*
 * Keeps items in an array-backed binary min-heap ordered by compareTo, with the smallest at slot
 * 0. Each item records its heap and current slot, so removeAt can delete it by that index without
 * searching. add appends and sifts up, while removeAt moves the last item into the gap and sifts
 * it up or down; swap keeps the stored indices in step with the slots.
 */
package unnamed

open class BinaryHeap<T> where T : HeapNode, T : Comparable<T> {
    @JvmField
    var items: Array<T?>? = null

    /**
     * Count of occupied slots; every slot from _size onward is null.
     */
    @JvmField
    @Volatile
    var _size: Int = 0

    fun add(newItem: T) {
        newItem.heap = this
        var currentItems = items
        if (currentItems == null) {
            @Suppress("UNCHECKED_CAST")
            currentItems = arrayOfNulls<HeapNode>(4) as Array<T?>
            items = currentItems
        } else if (_size >= currentItems.size) {
            currentItems = currentItems.copyOf(_size * 2)
            items = currentItems
        }
        val insertIndex = _size
        _size++
        currentItems[insertIndex] = newItem
        newItem.index = insertIndex
        siftUp(insertIndex)
    }

    fun siftUp(index: Int) {
        var i = index
        while (i > 0) {
            val arrayRef = items!!
            // The parent of slot i is (i - 1) / 2, so slots 3 and 4 share parent 1.
            val parent = (i - 1) / 2
            val parentItem = arrayRef[parent]!!
            val currentItem = arrayRef[i]!!
            // Equal items stay put, so a tie ends the climb.
            if (parentItem <= currentItem) {
                break
            }
            swap(i, parent)
            i = parent
        }
    }

    fun swap(index: Int, parent: Int) {
        val arrayRef = items!!
        val parentItem: T = arrayRef[parent]!!
        val currentItem: T = arrayRef[index]!!
        arrayRef[index] = parentItem
        arrayRef[parent] = currentItem
        parentItem.index = index
        currentItem.index = parent
    }

    fun peek(): T? {
        return items?.get(0)
    }

    /**
     * Expects a non-empty heap and an occupied index; the removed item ends up in the old last
     * slot.
     */
    fun removeAt(index: Int): T? {
        val arrayRef = items!!
        _size--
        var sizeRef = _size
        var i = index

        if (i < sizeRef) {
            swap(i, sizeRef)
            val parent = (i - 1) / 2
            // Once the moved item has gone up, it does not need to go down
            var movedUp = false
            // Slot 0 has no parent, so an item moved there can only go down.
            if (i > 0) {
                val currItem = arrayRef[i]!!
                val parentItem = arrayRef[parent]!!
                if (currItem < parentItem) {
                    swap(i, parent)
                    siftUp(parent)
                    movedUp = true
                }
            }

            if (!movedUp) {
                while (true) {
                    // The children of slot i are 2i+1 and 2i+2 (slot 1 has 3 and 4); the smaller
                    // child is picked so the parent stays no larger than either.
                    val left = i * 2 + 1
                    sizeRef = _size
                    if (left >= sizeRef) {
                        break
                    }
                    val arrNext = items!!
                    var childIndex = left
                    val rightIndex = left + 1
                    if (rightIndex < sizeRef) {
                        val rightItem = arrNext[rightIndex]!!
                        val leftItem = arrNext[left]!!
                        if (rightItem < leftItem) {
                            childIndex = rightIndex
                        }
                    }
                    val curItem = arrNext[i]!!
                    val childItem = arrNext[childIndex]!!
                    if (curItem <= childItem) {
                        break
                    }
                    swap(i, childIndex)
                    i = childIndex
                }
            }
        }

        val arrResult = arrayRef
        val result = arrResult[_size]!!
        // Clearing heap and index marks the item as outside any heap.
        result.heap = null
        result.index = -1
        arrResult[_size] = null as T?
        return result
    }
}
