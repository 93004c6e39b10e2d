/*
 * A contract for lists that may expose a tap handler taking the item and its position.
 */
package unnamed

/** A list whose item taps go to [clickListener] with the item and its position. */
interface AdapterHost {
    val clickListener: ((ItemData, Int) -> Unit)?
}
