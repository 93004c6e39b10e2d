package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON 上报任务
 */
public final class JsonReportTask3 implements Runnable {
    public final ContentItem task;
    public final int code;
    public final String errorMessage;

    public JsonReportTask3(ContentItem task, int code, String errorMessage) {
        this.task = task;
        this.code = code;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        ContentItem task = this.task;
        int code = this.code;
        String errorMessage = this.errorMessage;

        // 记录开始时间
        long startTime = System.currentTimeMillis();

        StringDecoder.decode(new byte[] {}, new byte[] {});
        StringDecoder.decode(new byte[] {}, new byte[] {});
        task.getSummary();
        StringDecoder.decode(new byte[] {}, new byte[] {});

        JSONObject payload = new JSONObject();
        try {
            // 填充基础字段
            EventDispatcher.putBaseFields(task, payload);

            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), task.getOffset());
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), task.getCreatedAt());
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), task.getRemainingMillis());
            payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(code));

            // 若有错误信息则附加
            if (!TextUtils.isEmpty(errorMessage)) {
                payload.put(StringDecoder.decode(new byte[] {}, new byte[] {}), errorMessage);
            }

            // 发送事件
            EventDispatcher.putExtraFields(payload, task);

            // 通过追踪器上报 JSON 数据
            AdReporter.getInstance().send(StringDecoder.decode(new byte[] {}, new byte[] {}), payload);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 统计执行时间
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080218L) {
            TimingLogger.logElapsed(elapsedTime, "", System.out);
        }
    }
}
