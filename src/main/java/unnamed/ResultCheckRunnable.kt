/*
 * Sets the handler's empty and error flags from the session, then re-renders its current URL.
 */
package unnamed

import com.m1.d.WebPageHandler

/**
 *  根据[session]中对应待处理项的状态更新[result]的显示状态并重新渲染。
 */
class ResultCheckRunnable(val session: SessionWrapper?, val result: WebPageHandler) : Runnable {

    override fun run() {
        /* 根据session判空，再根据session中对应待处理项的状态决定是否显示空页面 */
        val pendingItem = session?.pendingItems?.find { it.label == StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        // Empty needs a session plus no matching item or a status other than 2; a null session
        // gives false.
        result.showEmpty = session != null && (pendingItem == null || pendingItem.status != 2)
        result.showError = false
        result.render(result.currentUrl)
    }
}
