/*
 * Loads a protobuf-encoded list of config records for the source's helper and publishes it. The
 * bytes come from the app assets, or from the external cache directory when they are not in the
 * assets and AppHelper is ready. Each top-level field-1 message becomes an ItemRecord. The helper
 * is then told whether bytes existed and whether any record parsed. A ListCacheTask is scheduled
 * with the bundle when ready, and the bundle is stored on the source last. Each phase's duration
 * is logged only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

// 配置加载任务
public final class ConfigLoadTask2 implements Runnable {
    public final Context context;
    public final AdConfig5 source;
    public final long deadline;

    // 初始化
    public ConfigLoadTask2(AdConfig5 source, Context context, long deadline) {
        this.source = source;
        this.context = context;
        this.deadline = deadline;
    }

    @Override
    public final void run() {
        AdConfig5 loader = this.source;

        Objects.requireNonNull(loader);

        long methodtiming$startTime = System.currentTimeMillis();

        ConfigHelper helper = loader.helper;

        Objects.requireNonNull(helper);

        long classhelp$startTime = System.currentTimeMillis();

        ItemBundle bundle = new ItemBundle();

        // The same relative name, the config id followed by PRIMARY_TAG, is used for the asset
        // lookup and as the tail of the cache file path.
        String configPath = AppHelper.getConfigId() + ConfigHelper.PRIMARY_TAG;

        // 开始读取配置文件
        long fileRead$startTime = System.currentTimeMillis();

        InputStream stream = null;

        // A missing asset throws IOException, which is swallowed so that stream stays null and the
        // cache fallback can run.
        try {
            stream = ImageUtilsKt.getApplication().getAssets().open(configPath);
        } catch (IOException ignored) {
        }

        // assets 中没有时从外部缓存目录读取
        if ((AppHelper.isReady()) && (stream == null)) {
            try {
                // 获取路径
                configPath = AppHelper.getApplication().getExternalCacheDir()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + configPath;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // 读取文件
                stream = new FileInputStream(configPath);
            } catch (FileNotFoundException e) {
                // 打印错误
                e.printStackTrace();
            }
        }

        // Stays null when neither source could be opened; the code below treats this the same as
        // an empty file.
        byte[] data = null;

        if (stream != null) {
            // Reads the whole stream into memory before any parsing starts.
            data = StreamReader.readAll(stream).toByteArray();
        }

        long endTime = System.currentTimeMillis() - fileRead$startTime;

        if ((endTime > 1793199080036L)) {
            TimingLogger.log(endTime, "", System.out);
        }
        // 读取配置文件结束

        // 检测配置文件
        boolean disable = (data != null) && (data.length > 0);

        // The flag stored in bundle.enabled is true exactly when non-empty bytes were read, and
        // records stays null unless parsing produces at least one entry.
        ArrayList<ItemBundle.ItemRecord> configs4 = null;

        // 解析配置
        if (disable) {
            // 开始解析
            long protoDecode$startTime = System.currentTimeMillis();

            configs4 = new ArrayList();

            if ((data != null) && (data.length != 0)) {
                try {
                    CodedInputStream cis = CodedInputStream.newInstance(data);

                    // A zero tag ends parsing early. Only field 1 is read, as a length-delimited
                    // record; any other top-level field is skipped.
                    while (!cis.isAtEnd()) {
                        int tag = cis.readTag();
                        if (tag == 0) {
                            break;
                        }

                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 1:
                                // Reads the embedded record length and narrows the input to it, so
                                // the inner loop's isAtEnd stops at the record boundary; popLimit
                                // below restores the outer limit. For example, bytes 0A 02 08 05
                                // give one record with priority 5.
                                int oldLimit = cis.pushLimit(cis.readRawVarint32());

                                String label = null;

                                ItemBundle.ItemRecord configInfo = new ItemBundle.ItemRecord();

                                while (!cis.isAtEnd()) {
                                    int infoTag = cis.readTag();

                                    if (infoTag == 0) {
                                        break;
                                    }

                                    // Field 1 is the priority, field 2 a nested config parsed by
                                    // AdLoadHelper, field 3 a repeated tag whose list is created
                                    // on first use (so tags stays null when absent), and field 4
                                    // the label.
                                    switch (WireFormat.getTagFieldNumber(infoTag)) {
                                        case 1:
                                            configInfo.priority = cis.readInt32();
                                            break;

                                        case 2:
                                            configInfo.config = AdLoadHelper.parseFrom(cis.readBytes());
                                            break;

                                        case 3:
                                            if (configInfo.tags == null) {
                                                configInfo.tags = new ArrayList<>();
                                            }

                                            configInfo.tags.add(cis.readString());
                                            break;

                                        case 4:
                                            label = cis.readString();
                                            break;

                                        default:
                                            cis.skipField(infoTag);
                                    }
                                }

                                // The label is applied after the record is fully read, because
                                // field 4 may come before field 2. A label without a config is
                                // dropped.
                                if ((configInfo.config != null) && (label != null)) {
                                    configInfo.config.setLabel(label);
                                }
                                // 添加配置信息
                                configs4.add(configInfo);
                                // 恢复原上限
                                cis.popLimit(oldLimit);
                                break;

                            default:
                                cis.skipField(tag);
                        }
                    }
                } catch (Exception e) {
                    // Any parse error stops parsing but keeps the records already added. A record
                    // interrupted partway is not added.
                    e.printStackTrace();
                }

                // 空列表置空
                if (configs4.isEmpty()) {
                    configs4 = null;
                }

                // 已加载 解析结束
                long endTime1 = System.currentTimeMillis() - protoDecode$startTime;

                if ((endTime1 > 1793199080036L)) {
                    TimingLogger.log(endTime1, "", System.out);
                }
            } else {
                // 未加载 解析结束
                long endTime1 = System.currentTimeMillis() - protoDecode$startTime;
                if ((endTime1 > 1793199080036L)) {
                    TimingLogger.log(endTime1, "", System.out);
                }
                configs4 = null;
            }
        }

        // 更新配置
        bundle.items = configs4;
        // 是否开启
        bundle.enabled = disable;
        // checkConfig receives (bytes present, records parsed): (false, false) for no or empty
        // data, (true, false) when bytes existed but yielded no record, and (true, true) when at
        // least one record parsed.
        if (configs4 == null) {
            if (!disable) {
                helper.checkConfig(false, false);
            } else {
                helper.checkConfig(true, false);
            }
        } else {
            helper.checkConfig(true, true);
        }

        if (AppHelper.isReady()) {
            // 计划执行ListCacheTask任务
            TaskExecutor.schedule(new ListCacheTask(helper, bundle));
        }

        long endTime2 = System.currentTimeMillis() - classhelp$startTime;

        if ((endTime2 > 1793199080036L)) {
            TimingLogger.log(endTime2, "", System.out);
        }

        // The bundle reaches the source only after the helper has been notified and caching
        // scheduled.
        loader.bundle = bundle;

        long endTime3 = System.currentTimeMillis() - methodtiming$startTime;

        if ((endTime3 > 1793199080034L)) {
            TimingLogger.log(endTime3, "", System.out);
        }
    }
}
