/*
 * Gathers small shared helpers: typed reads and writes of the app's default shared preferences, an
 * identity hash in hex, a short toast, a byte-wise XOR of buffers, setting request headers,
 * reading a whole response body, and running a suspend block on a chosen context. All preference
 * helpers go through the one private accessor at the bottom, so reads and writes meet in the same
 * default store.
 */
package unnamed

import android.content.Context
import android.preference.PreferenceManager
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.HttpURLConnection
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext

/**
 * Small shared routines.
 */
object BufferUtils {

    @JvmStatic
    fun getLong(context: Context, key: String): Long = preferences(context).getLong(key, 0L)

    @JvmStatic
    fun getString(context: Context, key: String): String? = preferences(context).getString(key, null)

    @JvmStatic
    fun hashHex(`object`: Any?): String = Integer.toHexString(System.identityHashCode(`object`))

    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    /** Writes length bytes of the input xor the key stream to the output. */
    @JvmStatic
    fun xorBlock(input: ByteBuffer, output: ByteBuffer, keyStream: ByteBuffer, length: Int) {
        // Each step advances the position of all three buffers by one; if any of them has fewer
        // than length bytes left, the relative get or put throws, and the bytes already written
        // stay in the output.
        for (i in 0 until length) {
            output.put((input.get().toInt() xor keyStream.get().toInt()).toByte())
        }
    }

    @JvmStatic
    fun applyHeaders(connection: HttpURLConnection, headers: Map<String, String>) {
        for ((name, value) in headers) connection.setRequestProperty(name, value)
    }

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences(context).edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        // A null value removes the key, so a later getString gives null.
        preferences(context).edit().putString(key, value).apply()
    }

    /** Reads an answer's body to its end. */
    @JvmStatic
    fun readResponse(stream: InputStream, code: Int): HttpResponse {
        val response = HttpResponse(code)
        // use closes the stream even when reading fails; the whole body is held in memory at once.
        response.body = stream.use { it.readBytes() }
        return response
    }

    /** Runs the block on the given dispatcher and hands back its result. */
    suspend fun <T> runWithDispatcher(context: CoroutineContext, block: suspend (CoroutineScope) -> T): T =
        withContext(context) { block(this) }

    private fun preferences(context: Context) = PreferenceManager.getDefaultSharedPreferences(context)
}
