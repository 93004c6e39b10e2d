/*
 * noop is a shared Runnable whose run does nothing.
 */
package unnamed

/** Tasks that stand for "nothing to do" until a screen gives one. */
object ExternalTasks {
    @JvmField
    val noop: Runnable = Runnable { }
}
