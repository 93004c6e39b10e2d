/*
 * Fetches a JSON array string from AdSdkManager and parses each object element into ResponseData.
 * It then looks for the first record whose code equals the key given at construction. For that
 * record it formats the message and data into one string and stores it in an MMKV store opened
 * through AdLoadHelper. Any exception while parsing, matching or storing is printed, and the task
 * ends without writing.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 按 key 查找记录并保存
public final class JsonRecordTask implements Runnable {

    public final String key;

    // 初始化
    public JsonRecordTask(String key) {
        this.key = key;
    }

    @Override
    public final void run() {
        String key = this.key;
        long methodtiming$startTime = System.currentTimeMillis();

        // 获取数据
        String result = AdSdkManager.fetch(StringDecoder.decode(new byte[]{}, new byte[]{})); // 1.返回json string

        // 数据解析
        try {
            // 创建记录表
            ArrayList<ResponseData> records = new ArrayList();
            // 解析json字符串
            JSONArray array = new JSONArray(result);
            JSONObject object = null;
            // 数据
            ResponseData response = null;

            // optJSONObject gives null for elements that are not objects; these are skipped, so
            // records holds only parsed objects.
            for (int i = 0; i < array.length(); ++i) {
                // 获取json对象
                object = array.optJSONObject(i);

                if (object != null) {
                    // 填充数据
                    response = ResponseData.parse(object);
                    // 记录解析后的数据
                    records.add(response);
                }
            }

            // 数据匹配
            for (ResponseData config : records) {
                // 检配配置数据存在 与 传入的数据对比
                if ((config != null) && (key.equals(config.code))) {
                    // Reached for a record whose code equals key. A null key makes equals throw
                    // inside the try, which is printed, and nothing is stored.
                    String message = config.message; // 记录基础信息 1
                    Object data = config.data; // 记录数据信息 2

                    // 格式化数据
                    String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), message, data);
                    // 存储数据
                    AdLoadHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                    // Stops at the first match, so later records with the same code are ignored.
                    // With no match, nothing is written.
                    break;
                }
            }
        } catch (Exception er) {
            // 打印错误
            er.printStackTrace();
        }

        long endTime = System.currentTimeMillis() - methodtiming$startTime;
        if ((endTime > 1793199080433L)) {
            TimingLogger.log(endTime, "", System.out);
        }
    }
}
