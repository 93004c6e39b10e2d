/*
 * A process-wide flag held only in memory, so it starts false in each new process.
 */
package unnamed

/** Whether the route's prompt has been opened in this run. */
object PromptState {
    @JvmField
    var shown = false
}
