/*
 * Bridges SwitchListener calls. Enable and disable cast listener to ToggleHandler and apply true
 * or false, so listener must be a ToggleHandler; a null or other type throws ClassCastException.
 * Start and stop hand session to AdLoadHelper's launchUrlFromParts and showCrashReport.
 */
package unnamed

import com.m1.d.z3.Session

/**
 * 开关控制器
 * 实现SwitchListener接口，提供开关状态切换的入口点
 *
 * 功能: 将开启和关闭动作交给ToggleHandler执行；将start和stop交给AdLoadHelper处理
 *
 * 设计: 作为外部调用与内部ToggleHandler之间的协调器；遵循SwitchListener接口规范
 */
class SwitchController(
    val session: Session,
    val listener: ToggleCallback?
) : DialogHelper2.SwitchListener {
    /**
     * 启用功能
     *
     * 流程: 调用统一的处理方法并传入true
     */
    override fun enable() {
        (listener as ToggleHandler).applyState(true)
    }

    /**
     * 禁用功能
     *
     * 流程: 调用统一的处理方法并传入false
     */
    override fun disable() {
        (listener as ToggleHandler).applyState(false)
    }
    /**
     * 开始：交给AdLoadHelper.launchUrlFromParts处理
     */
    override fun start(){
        AdLoadHelper.launchUrlFromParts(session)
    }
    /**
     * 结束：交给AdLoadHelper.showCrashReport处理
     */
    override fun stop(){
        AdLoadHelper.showCrashReport(session)
    }
}
