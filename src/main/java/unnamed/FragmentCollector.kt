/*
 * Gathers the ListItem fragments attached to the handler's activity into a new ArrayList, stores
 * it in fragmentList, then passes that same list to setFragments. The handler must also be a
 * FragmentActivity; otherwise the cast throws, the exception is caught, and fragmentList stays
 * unchanged.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.m1.d.WebPageHandler

/**
 * 采集Fragment的实现类
 * 
 * 采集WebPageHandler中的所有ListItem类型的Fragment
 */
class FragmentCollector(val handler: WebPageHandler) : Runnable {
    /**
     * 执行Fragment采集任务
     * 
     * 遍历所有Fragment，过滤出ListItem类型的Fragment并保存到列表中
     */
    override fun run() {
        try {
            // 获取所有Fragment并过滤出ListItem类型的Fragment
            val list = (handler as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ListItem>()
            // 保存Fragment列表到handler中
            handler.fragmentList = ArrayList(list)
            // 设置Fragment列表到handler中
            handler.setFragments(handler.fragmentList)
        } catch (e: Exception) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()) + e.message
        }
    }
}
