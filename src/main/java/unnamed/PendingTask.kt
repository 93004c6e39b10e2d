/*
 * Runs on whatever thread executes it. It builds a JSON object with one key and hands the send
 * result to onResult, which gets false when there is no PendingTaskRunner.settings.
 */
package unnamed

import org.json.JSONObject

/** Sends the report {filePath: param} through the main screen's report service; [onResult] hears whether it was accepted. */
class PendingTask(
    private val onResult: (Boolean) -> Unit,
    private val filePath: String,
    private val param: String,
) : Runnable {
    override fun run() {
        val report = JSONObject()
        report.put(filePath, param)
        onResult(PendingTaskRunner.settings?.send(report) ?: false)
    }
}
