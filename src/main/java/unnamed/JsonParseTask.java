/*
 * Runnable that turns a JSON object into a LoadRequest and copies four of its fields into an
 * AdRequest. It then schedules a StoreTask on TaskExecutor with the ResultCallback5 and the parsed
 * request.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public final class JsonParseTask implements Runnable {
    public final AdRequest callback;
    public final JSONObject json;
    public final ResultCallback5 cache;

    public JsonParseTask(AdRequest request, JSONObject json, ResultCallback5 resultCallback) {
        this.callback = request;
        this.json = json;
        this.cache = resultCallback;
    }

    @Override
    public final void run() {
        AdRequest request = this.callback;
        JSONObject json = this.json;
        ResultCallback5 resultCallback = this.cache;
        Objects.requireNonNull(request);
        long startTime = System.currentTimeMillis();
        // Parsing goes through the JSON text; a null result skips the copying but still reaches
        // StoreTask.
        LoadRequest loadRequest = LoadRequest.parse(json.toString());
        if (loadRequest != null) {
            request.add(loadRequest.title);
            request.add(loadRequest.hidden);
            request.add(loadRequest.dismissed);
            request.add(loadRequest.enabled);
        }
        // The callback work is handed to TaskExecutor rather than run on this thread.
        TaskExecutor.execute(new StoreTask(resultCallback, loadRequest));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1793199080028L) {
            TimingLogger.log(elapsed, "", System.out);
        }
    }
}
