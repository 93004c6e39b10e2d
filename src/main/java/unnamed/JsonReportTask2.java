/*
 * When run, builds a JSON report from one ContentItem and sends it through the AdReporter
 * singleton. Base fields come first, then the offset, creation time and remaining milliseconds
 * under decoded keys, then extra fields; a JSONException stops this sequence before send, and only
 * its stack trace is printed.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonReportTask2 implements Runnable {
    public final ContentItem report;

    @Override
    public final void run() {
        // Copied to a local because the JSONObject below reuses the name report.
        ContentItem item = report;
        long start = System.currentTimeMillis();
        JSONObject report = new JSONObject();
        try {
            EventDispatcher.putBaseFields(item, report);
            report.put(StringCipher.decode(new byte[]{}, new byte[]{}),
                    item.getOffset());
            report.put(StringCipher.decode(new byte[]{}, new byte[]{}),
                    item.getCreatedAt());
            report.put(StringCipher.decode(new byte[]{}, new byte[]{}),
                    item.getRemainingMillis());
            EventDispatcher.putExtraFields(report, item);
            AdReporter.getInstance().send(StringCipher.decode(new byte[]{}, new byte[]{}), report);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1793199080218L) PerfLogger.log(elapsed, "", System.out);
    }

    public JsonReportTask2(ContentItem report) {
        this.report = report;
    }
}
