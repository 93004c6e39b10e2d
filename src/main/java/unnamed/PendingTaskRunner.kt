/*
 * Queues a PendingTask on TaskExecutor with zero delay, or reports false at once when settings is
 * null.
 */
package unnamed

object PendingTaskRunner {

    /**
     * Read once, when the object is first used.
     */
    val settings = ProviderRegistry2.getInstance().getTetradecimalProvider()

    fun runWhenReady(filePath: String, param: String, onResult: (Boolean) -> Unit) {
        if (settings == null) {
            onResult(false)
            return
        }
        val task = PendingTask(onResult = onResult, filePath = filePath, param = param)
        TaskExecutor.postDelayed(task, 0L)
    }
}
