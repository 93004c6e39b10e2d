/*
 * Turns a JSON response into a ResultData holding a name, a description and a list of groups,
 * where each group holds entries with a label, name and value, and then hands it to the callback.
 * The name, description, entry name and entry value default to empty strings when absent, and
 * array elements that are not objects are skipped rather than causing a failure. An exception
 * thrown while building the result is reported through onFail with its message instead of
 * onSuccess. The elapsed time is measured and logged only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonResponseListener2 implements Response.Listener {
        public final ResultCallback5 callback;

        public JsonResponseListener2(ResultCallback5 resultCallback5) {
            this.callback = resultCallback5;
        }

        @Override
        public final void onResponse(Object jSONObject) {
            ResultCallback5 callback = this.callback;
            // The cast runs before the try block, so a response that is not a JSONObject throws
            // ClassCastException to the caller rather than reaching onFail.
            JSONObject jSONObject2 = (JSONObject) jSONObject;
            long startTime = System.currentTimeMillis();
            try {
                ResultData resultData = new ResultData();

                byte[] location = new byte[]{101, 101, 88, 89, -67, -110, 126, -9, 12, 4, -46, -4, 31, -48, -76, 54};
                byte[] place = new byte[]{};
                resultData.setName(jSONObject2.optString(StringDecoder.decode(location, place), ""));
                resultData.setDescription(jSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                JSONArray optJSONArray = jSONObject2.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the array is absent or empty, setGroups is never called and ResultData
                // keeps its own default for groups.
                if (!(optJSONArray == null || optJSONArray.length() <= 0)) {
                    ArrayList arrayList = new ArrayList();


                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                        // optJSONObject returns null for elements that are not objects, so an
                        // array like [{...}, 5] yields only one group.
                        if (optJSONObject != null) {
                            ResultData.Group group = new ResultData.Group();
                            JSONArray optJSONArray2 = optJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (!(optJSONArray2 == null || optJSONArray2.length() <= 0)) {
                                ArrayList arrayList2 = new ArrayList();
                                for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                                    JSONObject optJSONObject2 = optJSONArray2.optJSONObject(i2);
                                    if (optJSONObject2 != null) {
                                        ResultData.Group.Entry entry = new ResultData.Group.Entry();
                                        entry.setLabel(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                                        entry.setName(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                        entry.setValue(optJSONObject2.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                        arrayList2.add(entry);
                                    }
                                }
                                group.setItems(arrayList2);
                            }
                            // A group is added even when its entry array is missing or empty; in
                            // that case setItems is simply never called on it.
                            arrayList.add(group);
                        }
                    }
                    resultData.setGroups(arrayList);
                }
                // onSuccess runs inside the try, so an exception thrown by the callback itself is
                // also routed to onFail.
                callback.onSuccess(resultData);

            } catch (Exception e) {
                // getMessage can be null for exceptions created without a message, so onFail must
                // accept null.
                callback.onFail(e.getMessage());
            }
            long elapsedTime3 = System.currentTimeMillis() - startTime;
            if (elapsedTime3 > 1793199078807L) {
                TimingLogger.logElapsed(elapsedTime3, "", System.out);
            }
        }
    }
