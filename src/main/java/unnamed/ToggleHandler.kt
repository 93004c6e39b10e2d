/*
 * Applies an on/off switch to the state's dependencies. On attaches and refreshes the helper, sets
 * the listener's status to 1, marks it ready and flushes pending EventTracker events. Off sets
 * status 2 and releases AdSdkManager. The whole call is timed.
 */
package unnamed

/**
 * 开关状态处理器类
 *
 * 根据开关的开启或关闭状态执行不同的业务逻辑，所需的依赖项取自状态对象。
 */
class ToggleHandler(

    val state: ConfigHolder5.SwitchState
) : ToggleCallback {

    /**
     * 处理开关状态切换
     *
     * 流程: 首先记录操作开始时间；开启时依次调用ConfigHolder5.attach、刷新helper、设置状态并通知、刷新EventTracker；关闭时设置状态并释放AdSdkManager；最后按耗时决定是否输出
     */
    override fun applyState(on: Boolean) {
        // 记录开始时间，用于计算耗时
        val t = System.currentTimeMillis()
        if (on) {
            ConfigHolder5.attach(state.helper)
            state.helper.refresh(false, true)

            (state.listener as StatusListener).setStatus(1)
            (state.listener as StatusListener).notifyReady()
            EventTracker.getInstance(state.context).flushPending()
        }
        else {
            (state.listener as StatusListener).setStatus(2)
            AdSdkManager.release()
        }

        // 计算总耗时
        val elapsed = System.currentTimeMillis() - t
        // Timing is written to System.out only when elapsed exceeds this constant.
        if (elapsed > 1793199080351L) {
            // 输出耗时信息到标准输出
            TimingLogger.logEvent(elapsed, "", System.out)
        }
    }
}
