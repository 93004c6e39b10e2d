/*
 * pendingItems may be null; each PendingItem holds an immutable label and status.
 */
package unnamed

/** A session's items that wait to be handled, each with its label and status. */
class SessionWrapper(@JvmField val pendingItems: List<PendingItem>?) {

    class PendingItem(@JvmField val label: String, @JvmField val status: Int)
}
