/*
 * Wraps kotlinx launch and cancel behind static calls with loosely typed arguments; launch returns
 * a LaunchedJob, and cancel expects that same wrapper back.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts coroutines in a scope and cancels them; a job comes back as the [BaseMarker] that the code keeps.
 */
object CoroutineLauncher {

    class LaunchedJob(@JvmField val job: Job) : BaseMarker

    /**
     * A null context or start falls back to the empty context and the default start. block is cast
     * unchecked to a suspend lambda on CoroutineScope, and mask and unused are ignored.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Any,
        mask: Int,
        unused: Any?
    ): BaseMarker = LaunchedJob(
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT,
            block as suspend CoroutineScope.() -> Unit)
    )

    /**
     * A BaseMarker that is not a LaunchedJob throws ClassCastException here; a null cause cancels
     * with the default cause.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun cancel(job: BaseMarker, cause: CancellationException?, mask: Int, unused: Any?) {
        (job as LaunchedJob).job.cancel(cause)
    }

    /**
     * Returns null when the system property is not set.
     */
    @JvmStatic
    fun getProperty(name: String): String? = System.getProperty(name)
}
