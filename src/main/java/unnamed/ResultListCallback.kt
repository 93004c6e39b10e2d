/*
 * Turns a list request's outcome into a post on holder's LiveData. Failure posts an empty list;
 * success posts the result's items, or an empty list when the result or its items are null.
 */
package unnamed

import com.app.core.net.callback.Callback

/**
 * 列表数据结果回调
 *
 * 功能：处理列表数据获取的异步结果
 * 用于将获取的列表数据通过LiveData传递给UI层
 */
class ResultListCallback(
    val holder: AdState
) : Callback<ListResult?> {
    /**
     * 处理列表数据获取失败的情况
     *
     * @param code 错误码
     * @param msg 错误消息
     *
     * 功能：通知LiveData发布空列表，触发UI更新
     */
    override fun onFailure(code: String?, msg: String?) {
        // 计算日志文本，结果不被使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Observers receive the same empty list that a success without items would produce, so
        // they cannot tell the two cases apart from the value.
        holder.liveData.postValue(emptyList())
    }
    override fun onSuccess(result: ListResult?) {
        // 提取结果中的项目列表，如果result或其列表为空则返回空列表
        val items = result?.items ?: emptyList()

        // 通过LiveData发布项目列表，通知UI更新
        holder.liveData.postValue(items)
    }
}
