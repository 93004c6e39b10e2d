/*
 * Holds shared tick state and posts tickTask on the main thread after a delay, or cancels the
 * pending tick instead while running is set.
 */
package unnamed

object TickScheduler {
    @JvmField
    val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    var enabled: Boolean = true
    @JvmField
    var running: Boolean = false
    @JvmField
    var paused: Boolean = false
    @JvmField
    var tickCount: Int = 0
    @JvmField
    var lastIndex: Int = 0
    @JvmField
    var tickTask: Runnable = TickTasks.tick


    fun cancelTick() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ThreadUtils.removeMainCallbacks(tickTask)
    }

    fun tick(delay: Long) {
        // A delay of -1 clears running and tickCount, so the call then falls through to
        // rescheduling.
        if (delay == -1L) {
            running = false
            tickCount = 0
        }
        if (running) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            cancelTick()
            return
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Removing before posting means that a repeat call replaces the pending tick instead of
        // adding a second one.
        ThreadUtils.removeMainCallbacks(tickTask)
        ThreadUtils.postMainDelayed(tickTask, delay)
    }
}
