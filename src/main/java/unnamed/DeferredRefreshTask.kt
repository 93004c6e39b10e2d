package unnamed

import com.m1.d.WebPageHandler

/**
 * 延迟执行任务
 * 实现Runnable接口，执行时调用服务的showPicker方法
 *
 * 设计: 存储服务实例供后续调用；可作为Handler的回调执行单元
 */
class DeferredRefreshTask(
    val service: WebPageHandler
) : Runnable {
    /**
     * 流程: 调用服务实例的showPicker方法
     */
    override fun run() {
        service.showPicker()
    }
}
