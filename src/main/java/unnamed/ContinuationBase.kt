/*
 * Funnels every resumption into one untyped dispatchResume call: on success it passes the value,
 * and on failure it passes the Throwable. wrapResult does the reverse, so a Throwable value always
 * turns back into a failure. The stack-frame hooks default to none, and dispatch is not required
 * unless a subclass overrides that.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A continuation that hands its result on through [dispatchResume]; a failure travels as its Throwable.
 */
abstract class ContinuationBase<T>(
    final override val context: CoroutineContext,
    @JvmField val isInterceptedCoroutine: Boolean
) : Continuation<T> {
    open val isDispatchRequired: Boolean
        get() = false

    open val callerFrame: CoroutineStackFrame?
        get() = null

    open fun getStackTraceElement(): StackTraceElement? = null

    abstract fun dispatchResume(value: Any?)

    /**
     * A failure's Throwable takes precedence; a successful null value passes on as null.
     */
    override fun resumeWith(result: Result<T>) {
        dispatchResume(result.exceptionOrNull() ?: result.getOrNull())
    }

    @Suppress("UNCHECKED_CAST")
    fun wrapResult(value: Any?, continuation: Continuation<T>): Result<T> =
        if (value is Throwable) Result.failure(value) else Result.success(value as T)
}
