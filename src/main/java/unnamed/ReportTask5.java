/*
 * Runnable that builds a JSON report of one ad error for one content item and sends it through the
 * shared AdReporter. Base fields go in first, then the error's code and message and the item's
 * offset, creation time and uptime, then the extra fields.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportTask5 implements Runnable {
    public final ContentItem request;
    public final AdError2 config;

    @Override // java.lang.Runnable
    public final void run() {
        ContentItem contentItem = this.request;
        AdError2 error = this.config;
        long startMs = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            EventDispatcher.putBaseFields(contentItem, json);
            json.put(StringDecoder.decode(new byte[0], new byte[0]), error.getCode());
            json.put(StringDecoder.decode(new byte[0], new byte[0]), error.getMessage());
            json.put(StringDecoder.decode(new byte[0], new byte[0]), contentItem.getOffset());
            json.put(StringDecoder.decode(new byte[0], new byte[0]), contentItem.getCreatedAt());
            json.put(StringDecoder.decode(new byte[0], new byte[0]), contentItem.getUptime());
            EventDispatcher.putExtraFields(json, contentItem);
            AdReporter.getInstance().send(StringDecoder.decode(new byte[0], new byte[0]), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startMs;
        if (cost > 1793199080217L) {
            TimingLogger.log(cost, "", System.out);
        }
    }

    public ReportTask5(ContentItem contentItem, AdError2 adError) {
        this.request = contentItem;
        this.config = adError;
    }
}
