/*
 * A Runnable that first updates the given RemoteViews through ResourceDescriber.id2. It then
 * starts an AdLoader2 launch with no event and UpdateObserver as listener, so the view update
 * always precedes the load request.
 */
package unnamed

import android.content.Context
import android.widget.RemoteViews

/**
 * 远程视图更新任务
 * 功能: 更新远程视图内容，随后发起一次加载请求并注册观察者
 *
 * 设计: 作为Runnable接口实现，可交由Handler等机制调用
 */
class RemoteViewsUpdater2(
    val context: Context,
    val views: RemoteViews
) : Runnable {

    /**
     * 更新远程视图并发起加载
     *
     * 流程: 调用ResourceDescriber.id2更新视图；调用AdLoader2.launch并传入UpdateObserver作为监听器
     */
    override fun run() {
        // 调用方法id2，用于更新视图
        ResourceDescriber.id2(context, views)

        AdLoader2.launch(
            channelCode = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            event = null,
            listener = UpdateObserver // 传递监听器
        )
    }

}
