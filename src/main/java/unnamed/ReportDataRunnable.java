/*
 * A Runnable that packs one ContentItem into a JSONObject, sends it through the AdReporter
 * singleton and times the work.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportDataRunnable implements Runnable {

    public final ContentItem data;

    public ReportDataRunnable(ContentItem data) {
        this.data = data;
    }

    @Override
    public final void run() {
        final ContentItem data = this.data;
        final long start = System.currentTimeMillis();
        // A null item sends nothing but still goes through the elapsed-time check.
        if (data == null) {
            final long delta = System.currentTimeMillis() - start;
            // Timing is dumped to System.out only when the elapsed milliseconds exceed this
            // constant.
            if (delta > 1793199080217L) {
                TimingLogger.dump(delta, "", System.out);
            }
            return;
        }
        final JSONObject json = new JSONObject();
        try {
            EventDispatcher.putBaseFields(data, json);
            // Each key comes from StringDecoder.decode, and the values are read from the item's
            // getters.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    data.getDepth());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getBody());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getOffset());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data.getCreatedAt());
            // The url and enabled entries are added only when non-null, so otherwise their keys
            // are absent.
            if (data.getUrl() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    data.getUrl());
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                data.getUptimeElapsed());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    data.isVisible());
            if (data.getEnabled() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    data.getEnabled());
            }
            EventDispatcher.putExtraFields(json, data);
            AdReporter.getInstance().send(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final long delta = System.currentTimeMillis() - start;
        if (delta > 1793199080217L) {
            TimingLogger.dump(delta, "", System.out);
        }
    }

}
