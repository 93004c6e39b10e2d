/*
 * Processes a JSON report through an AdReporter, then hands the result to the app-wide
 * ReportSender and queues an EventDispatchTask with the same key and object. If processing throws
 * JSONException, the original object goes to both instead.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonReportTask implements Runnable {
  public final AdReporter host;

  public final JSONObject json;

  public final String key;

  @Override
  public final void run() {
    AdReporter host;
    JSONObject json;
    String key;
    long start;
    long elapsed;

    host = this.host;
    json = this.json;
    key = this.key;
    // A null host fails here, before anything is sent or queued.
    Objects.requireNonNull(host);
    
      start = System.currentTimeMillis();
      try {
        json = host.process(key, json);
      } catch (JSONException e) {
        // keep the unprocessed object
      }
      // send is called before the dispatch task is queued, and both receive the same key and JSON
      // object.
      ReportSender.getInstance(AppHelper.getApplication()).send(key, json);
      TaskExecutor.execute(new EventDispatchTask(key, json));

      elapsed = System.currentTimeMillis() - start;
      // The timing is logged only when elapsed exceeds this constant.
      if (elapsed>1793199080217L) {
        TimingLogger.logElapsed(elapsed, "", System.out);
      }
      return;
  }

  public JsonReportTask(AdReporter host, JSONObject json, String key) {
      this.host = host;
      this.json = json;
      this.key = key;
  }
}
