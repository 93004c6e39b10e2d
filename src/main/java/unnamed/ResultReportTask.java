/*
 * A Runnable that builds one JSON report from a flag, a status code and fields of a ContentItem,
 * then sends it through AdReporter. StringDecoder produces the keys, the flag texts and the event
 * name. The text field prefers the primary value, then the fallback value, and otherwise uses an
 * empty string. EventDispatcher adds its extra fields before sending.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultReportTask implements Runnable {
  public final boolean enabled;

  public final int code;

  public final ContentItem adInfo;

  @Override
  public final void run() {
    final var _log_start_time = System.currentTimeMillis();
    final boolean var_enabled = this.enabled;
    final int var_status = this.code;
    final ContentItem var_adInfo = this.adInfo;

    final var param = new JSONObject();
    try {
      param.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
            var_enabled
            ? StringDecoder.decode(new byte[]{}, new byte[]{})
            : StringDecoder.decode(new byte[]{}, new byte[]{}));
      // The code is stored as a string, so 200 becomes "200".
      param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(var_status));
      // A null adInfo throws NullPointerException here. That is not a JSONException, so it leaves
      // run uncaught.
      param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), var_adInfo.getLocation());
      param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), var_adInfo.getSummary());
      param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), var_adInfo.getWeight());
      // adInfo is cast to BaseConfig, and any other ContentItem throws ClassCastException, which
      // the catch does not handle. TextUtils.isEmpty treats both null and "" as empty.
      if (!TextUtils.isEmpty(((BaseConfig) var_adInfo).getPrimaryValue())) {
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  ((BaseConfig) var_adInfo).getPrimaryValue());
      } else if (!TextUtils.isEmpty((((BaseConfig) var_adInfo).getFallbackValue()))) {
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  ((BaseConfig) var_adInfo).getFallbackValue());
      } else {
        param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
      }
    } catch (JSONException var_exception) {
      // After a JSONException, the remaining puts are skipped but the partly filled object is
      // still sent below.
      var_exception.printStackTrace();
    }

    EventDispatcher.putExtraFields(param, var_adInfo);
    AdReporter.getInstance().send(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
    final long _log_elapsed = System.currentTimeMillis() - _log_start_time;
    if (_log_elapsed > 1793199080217L) {
      TimingLog.print(_log_elapsed, "", System.out);
    }
  }

  /**
   * Fields are final, so one task reports exactly the values it was built with.
   */
  public ResultReportTask(boolean bl, int n, ContentItem adInfo) {
    this.enabled = bl;
    this.code = n;
    this.adInfo = adInfo;
  }
}
