/*
 * Builds a JSON entry from a ContentItem and sends it through the AdReporter singleton.
 * EventDispatcher first fills the base fields, then the item's own getters are written, and the
 * extra fields are added last, all before the send. Any JSONException stops the build, so nothing
 * is sent. The run is timed, and its duration is reported only above the threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUploadTask implements Runnable {
    public final ContentItem item;

    @Override // java.lang.Runnable
    public final void run() {
        long startTime = System.currentTimeMillis();
        ContentItem mAnnotation = this.item;
        JSONObject entry = new JSONObject();
        try {
            // JSONObject.put replaces an existing key, so fields written after this call win over
            // base fields with the same name.
            EventDispatcher.putBaseFields(mAnnotation, entry);
            entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mAnnotation.getDepth());
            entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mAnnotation.getBody());
            entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mAnnotation.getOffset());
            entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mAnnotation.getCreatedAt());
            // The URL key is left out entirely when the item has none, rather than written as
            // null.
            if (mAnnotation.getUrl() != null) {
                entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mAnnotation.getUrl());
            }
            entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mAnnotation.getUptimeElapsed());
            entry.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mAnnotation.isVisible());
            EventDispatcher.putExtraFields(entry, mAnnotation);
            AdReporter.getInstance().send(StringDecoder.decode(new byte[]{}, new byte[]{}), entry);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currRandomLong = System.currentTimeMillis() - startTime;
        if (currRandomLong > 1793199080217L) {
            PerfLogger.report(currRandomLong, "", System.out);
        }
    }

    public ReportUploadTask(ContentItem mAnnotation) {
        this.item = mAnnotation;
    }
}
