/*
 * Each node stores its heap, which is nullable, and its index within that heap.
 */
package unnamed

/** An item of a [BinaryHeap]: it knows its heap and its place in it. */
interface HeapNode {
    var heap: BinaryHeap<*>?
    var index: Int
}
