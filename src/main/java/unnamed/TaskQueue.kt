package unnamed

internal abstract class TaskQueue : DispatcherElement() {
    /** A task that the loop runs when its turn comes. */
    abstract class Task<T> : Runnable

    /** A task that the loop runs at its time, in nanoseconds. */
    abstract class HeapEntry(@JvmField val nanoTime: Long) : Runnable

    internal var queue: ObjectQueue<Task<*>>? = null

    /** Use count: [getWeight] adds `1 shl 32` for `true` and 1 for `false`. */
    internal var pendingPermits = 0L

    /**
     * Set once a `false` use has been counted; [release] then shuts down
     * when the count drops to zero.
     */
    internal var shutdownRequested = false

    internal fun isIdle(): Boolean {
        return pendingPermits >= getWeight(true)
    }

    open fun shutdown() {
    }

    internal fun enqueue(task: Task<*>) {
        val queue = queue
            ?: ObjectQueue<Task<*>>()
                .apply {
                    queue = this
                }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        // The ring buffer is full: double it and move the items to its start in order.
        if (queue.tail == queue.head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = queue.head)
            elements.copyInto(newElements, destinationOffset = elements.size - queue.head, endIndex = queue.head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    internal fun acquire(persisted: Boolean) {
        pendingPermits += getWeight(persisted)
        if (!persisted) {
            shutdownRequested = true
        }
    }

    internal fun release(persisted: Boolean) {
        pendingPermits -= getWeight(persisted)

        if (pendingPermits > 0L) {
            return
        }
        if (shutdownRequested) {
            shutdown()
        }
    }

    internal fun runNextTask(): Boolean {
        val q = queue ?: return false
        val head = q.head
        var task: Task<*>? = null
        if (head != q.tail) {
            val elements = q.elements
            val element = elements[head]
            elements[head] = null
            q.head = (head + 1) and (elements.size - 1)
            task = element as Task<*>
        }
        if (task != null) {
            task.run()
            return true
        }

        return false
    }

    internal fun getWeight(
        b: Boolean
    ): Long {
        return if (b)
            1L.shl(32)
        else 1L
    }
}
