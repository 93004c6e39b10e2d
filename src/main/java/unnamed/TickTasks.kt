/*
 * A single Runnable object that increments TickScheduler.tickCount whenever it runs.
 */
package unnamed

/** The task that TickScheduler posts: each run counts a tick. */
object TickTasks {
    @JvmField
    val tick: Runnable = Runnable { TickScheduler.tickCount++ }
}
