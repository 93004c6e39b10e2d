/*
 * Resumes a wrapped continuation with a result built by wrapResult, either through the
 * continuation's interceptor via DispatchHelper or by calling resumeWith directly. It also reports
 * that continuation as the caller frame for coroutine stack walks.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

@PublishedApi
internal open class ContinuationFrame<T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>
) : ContinuationBase<T>(context, isInterceptedCoroutine = true), CoroutineStackFrame {
    final override val isDispatchRequired: Boolean
        get() = true

    /**
     * The cast requires the wrapped continuation to implement CoroutineStackFrame.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = continuation as CoroutineStackFrame

    /**
     * intercepted() hands the result to the context's interceptor instead of resuming on the
     * current thread.
     */
    override fun dispatchResume(value: Any?) {
        DispatchHelper.dispatch(continuation.intercepted(), wrapResult(value, continuation))
    }

    open fun resumeDirect(value: Any?) {
        continuation.resumeWith(wrapResult(value, continuation))
    }

    final override fun getStackTraceElement(): StackTraceElement? = null
}
