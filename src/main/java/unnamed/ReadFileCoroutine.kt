/*
 * Reads a file into Base64 text inside a coroutine.
 */
package unnamed

import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/** Reads a file whole and hands it back as Base64 (null when it can't be read). */
class ReadFileCoroutine(private val path: String, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(p1: CoroutineScope): String? = try {
        // The whole file is read into memory at once. NO_WRAP leaves out line breaks, so three
        // bytes "abc" become "YWJj".
        Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        // Only Exception is caught, so an Error such as OutOfMemoryError still propagates.
        null
    }
}
