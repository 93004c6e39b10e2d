/*
 * Adapts a WebPageHandler to Runnable, so each run triggers exactly one refresh.
 */
package unnamed

import com.m1.d.WebPageHandler

/**
 * 执行刷新回调的Runnable
 */
class CallbackRunner(val target: WebPageHandler) : Runnable {

    override fun run() {
        target.refresh()
    }
}
