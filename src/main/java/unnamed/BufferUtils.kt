package unnamed

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Small shared routines.
 */
object BufferUtils {

    @JvmStatic
    fun hashHex(`object`: Any?): String = Integer.toHexString(System.identityHashCode(`object`))

    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    /** Runs the block on the given dispatcher and hands back its result. */
    suspend fun <T> runWithDispatcher(context: CoroutineContext, block: suspend (CoroutineScope) -> T): T =
        withContext(context) { block(this) }
}
