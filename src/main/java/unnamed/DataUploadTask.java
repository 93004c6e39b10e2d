/*
 * Background task that reads an Article and queues exactly one of two report runnables on
 * TaskExecutor. It first copies the article's author into the owner's outer object. When the title
 * equals the string from StringDecoder.ResourceDescriber and that author is non-empty, it parses
 * the name as a double and queues a ReportRunnable with tags and items serialized by fastjson. In
 * every other case it queues a ReportTask4 with the title (or "512") and the summary. Elapsed time
 * is printed only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Objects;

public final class DataUploadTask implements Runnable {
    public final AdCallbackImpl owner;

    public final Article provider;

    public DataUploadTask(AdCallbackImpl adCallback, Article article) {
        this.owner = adCallback;
        this.provider = article;
    }

    @Override
    public final void run() {
        AdCallback adPageHelper = this.owner;
        Article publishItem = this.provider;
        // Throws NullPointerException for a missing owner before any article field is read.
        Objects.requireNonNull(adPageHelper);
        long ResourceDescriber = System.currentTimeMillis();
        String tags = publishItem.getTitle();
        // A null or empty title becomes the string "512" both for the comparison below and for the
        // summary report.
        if (TextUtils.isEmpty(tags)) {
            tags = String.valueOf(512);
        }
        adPageHelper.outer.authorName = publishItem.getAuthor();
        // a failure while building the detailed report falls through to the summary report
        fallback: {
            if (StringDecoder.ResourceDescriber(new byte[]{}, new byte[]{}).equals(tags) && 
            !TextUtils.isEmpty(adPageHelper.outer.authorName)) {
                try {
                    // A non-numeric name throws NumberFormatException, and a null name throws
                    // NullPointerException; either one lands in the catch.
                    Double parseDouble = Double.parseDouble(publishItem.getName());
                    List<String> tagsList = publishItem.getTags();
                    List<String> tagDetailList = publishItem.getItems();
                    String tagsString = JSON.toJSONString(tagsList);
                    String tagDetailString = JSON.toJSONString(tagDetailList);
                    TaskExecutor.execute(new ReportRunnable(adPageHelper, publishItem, parseDouble, tagsString, tagDetailString));
                } catch (Exception exception) {
                    // After a failure the summary report carries "512" rather than the title.
                    tags = String.valueOf(512);
                    break fallback;
                }
                long l = System.currentTimeMillis();
                long subtime = l - ResourceDescriber;
                // Timing goes to System.out only when elapsed milliseconds exceed this fixed
                // constant.
                if (subtime > 1793199074585L)
                    TimingLogger.logTiming(subtime, "", System.out); 
                // Returning here keeps the summary report from also being queued after the
                // detailed one.
                return;
            }
        }
        String tagDetail = publishItem.getSummary();
        TaskExecutor.execute(new ReportTask4(adPageHelper, tags, tagDetail));
        long l = System.currentTimeMillis();
        long subtime = l - ResourceDescriber;
        if (subtime > 1793199074585L)
            TimingLogger.logTiming(subtime, "", System.out); 
    }
}
