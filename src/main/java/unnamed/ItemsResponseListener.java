/*
 * Parses a JSON response delivered by Volley into a list of Entry objects and reports the result
 * to an AdCallback. The top-level object must hold an array under a fixed key, and each object
 * element of that array yields one Entry with two string fields.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemsResponseListener implements Response.Listener {
    public final AdCallback listener;

    @Override
    public final void onResponse(Object obj) {
        AdCallback callback = this.listener;
        JSONObject result = (JSONObject) obj;
        long startTime = System.currentTimeMillis();
        JSONArray entries = result.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or non-array value calls onFail with null; an empty array still succeeds with
        // an empty list.
        if (entries == null) {
            callback.onFail(null);
        } else {
            List<Entry> updatedItems = new ArrayList<>();
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entryJSONObject = entries.optJSONObject(i);
                // Non-object elements are skipped, so the list can be shorter than the array.
                if (entryJSONObject != null) {
                    Entry entry = new Entry();
                    entry.ResourceDescriber = entryJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    entry.WeightedLabel = entryJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    updatedItems.add(entry);
                }
            }
            callback.onSuccess(updatedItems);
        }
        // Elapsed time covers parsing and the callback, and it is logged only above the fixed
        // threshold.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1793199080028L) {
            PerfLogger.logElapsed(elapsedTime, "", System.out);
        }
    }

    public ItemsResponseListener(final AdCallback callback) {
        this.listener = callback;
    }
}
