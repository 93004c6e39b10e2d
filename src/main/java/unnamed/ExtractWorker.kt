/*
 * A coroutine body that shows the activity's loading state, copies the item's video to the output
 * file on the io dispatcher, and passes the result to finishExtract.
 */
package unnamed

import com.z.a3.search2.ExtractActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Saves the video as it is when there is nothing to compose into it. */
class ExtractWorker(
    private val activity: ExtractActivity,
    private val outputFile: File,
    private val item: ListItem2,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        // Only the copy runs on the io dispatcher; showLoading and finishExtract stay on the
        // caller's dispatcher.
        val saved = withContext(DispatcherHolder.io) { copyVideoFile(item, outputFile) }
        ExtractActivity.finishExtract(activity, saved, outputFile, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
