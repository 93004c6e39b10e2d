/*
 * Queries external video entries from MediaStore on the IO dispatcher, keeps rows whose path names
 * an existing file, and builds a ListItem2 for each. Invoking it on a CoroutineScope wraps the
 * scope's context in ContextHolder and runs load as its extension. After withContext returns, the
 * list goes to the adapter, then the empty-state view, then the selection refresh.
 */
package unnamed

import android.provider.MediaStore
import com.z.a3.search2.ExtractActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * 视频列表数据加载器
 * 负责异步加载设备上的视频文件并格式化为列表项
 *
 * 功能: 从系统媒体存储中查询视频文件信息；将原始数据转换为ListItem2对象；根据加载结果更新界面
 *
 * 设计: 在后台调度器上执行查询；自动跳过路径为空或文件不存在的记录
 */
class VideoListLoader(private val activity: ExtractActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = ContextHolder { scope.coroutineContext }.load()

    /**
     * 异步加载设备上的视频文件列表
     *
     * 流程: 切换调度器执行查询；遍历结果集并构建对象列表；回到调用方后更新适配器、空状态和选择状态
     */
    suspend fun ContextHolder.load() {
        // withContext suspends until the block returns. use closes the cursor even if a read
        // throws, and the activity updates below run back in the caller's context.
        val list = withContext(DispatcherHolder.io) {
            // 查询系统媒体库中的视频文件
            val result = ArrayList<ListItem2>()  // 创建存储视频项的列表

            // 查询时要返回的列
            val projection = arrayOf<String>()

            // 查询语句的排序方式
            val sortOrder = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // 执行查询操作，查询外部存储中的视频内容
            activity.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, // 查询目标：外部存储中的视频文件
                projection,
                null,        // 查询条件：无过滤条件
                null,        // 查询条件参数：无参数
                sortOrder
            )?.use { c ->
                // 获取查询结果中各个列的索引（列的位置）
                val nameIdx = c.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Each lookup throws IllegalArgumentException if its column is missing, so the
                // load fails before any row is read.
                val pathIdx = c.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val sizeIdx = c.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val dateIdx = c.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val albumIdx = c.getColumnIndexOrThrow(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                // 遍历查询结果集中的每一行
                while (c.moveToNext()) {
                    (c.getString(pathIdx) ?: "").let { path ->
                        if (path != null) {
                            // A null path was replaced by an empty string above, and
                            // File("").exists() is false, so such rows are skipped.
                            if (File(path).exists()) {  // 如果文件存在
                                // 如果视频名称为空，使用文件名
                                val nameS = c.getString(nameIdx) ?: File(path)?.name.orEmpty()
                                val sizeS = c.getLong(sizeIdx)
                                val date = c.getLong(dateIdx)
                                // A null album becomes an empty string, while a null name falls
                                // back to the file's own name.
                                val album = c.getString(albumIdx) ?: ""

                                // 将视频的信息添加到结果列表中
                                result.add(
                                    ListItem2(
                                        path = path,
                                        name = nameS,
                                        sizeBytes = sizeS,
                                        dateAddedSec = date,
                                        album = album
                                    )
                                )
                            }
                        }
                    }
                }
            }

            // Empty when the query returns null, since use is then skipped, or when no row names
            // an existing file.
            result  // 返回查询结果列表
        }


        // 更新视图适配器，显示加载的视频列表
        activity.itemAdapter.submitList(list)

        // 根据数据加载情况更新UI显示状态
        activity.setEmptyVisible(list.isEmpty())

        activity.refreshSelection()


    }
}
