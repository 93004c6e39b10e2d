/*
 * Builds a JSON object from a DownloadConfig and passes it to the AdReporter singleton's send
 * method under a decoded name. Every key comes from StringDecoder.decode. Several single field
 * reads are timed, and their elapsed time is printed only above a fixed constant. A JSONException
 * stops the filling early, but the partly filled object is still sent, because send sits outside
 * the try block.
 */
package unnamed;

import java.io.PrintStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatsUploadTask implements Runnable {

    public final DownloadConfig config;

    public StatsUploadTask(DownloadConfig config) {
        this.config = config;
    }

    @Override
    public final void run() {
        DownloadConfig cfg = config;

        long start = System.currentTimeMillis();

        JSONObject json = new JSONObject();
        try {
            // fillParams gets the object first, so a later put with the same key replaces whatever
            // it stored.
            AdReporter.fillParams(cfg, json);

            String debugModeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

            long timeoutStart = System.currentTimeMillis();

            // Despite its name, this holds cfg.debugMode, and the value is stored under the first
            // decoded key.
            boolean timeout = cfg.debugMode;

            long elapsed = System.currentTimeMillis() - timeoutStart;
            // Each of these checks measures only the single field read just above it and prints
            // the milliseconds when they exceed the constant.
            if (elapsed > 1793199080228L) {
                PrintStream out = System.out;
                out.println(elapsed + "");
            }
            json.put(debugModeKey, timeout);


            String key = StringDecoder.decode(new byte[]{}, new byte[]{});

            json.put(key, cfg.getPageSize());
            String hostNameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long hostNameStart = System.currentTimeMillis();

            // This variable holds cfg.hostName, not a timeout.
            String timeoutValue = cfg.hostName;

            long hostNameElapsed = System.currentTimeMillis() - hostNameStart;
            if (hostNameElapsed > 1793199080228L) {
                PrintStream out = System.out;
                out.println(hostNameElapsed + "");
            }
            json.put(hostNameKey, timeoutValue);

            String timeoutKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long timeoutKeyStart = System.currentTimeMillis();

            int timeoutValue2 = cfg.count;

            timeoutKeyStart = System.currentTimeMillis() - timeoutKeyStart;
            if (timeoutKeyStart > 1793199080228L) {
                PrintStream out = System.out;
                out.println(timeoutKeyStart + "");
            }
            json.put(timeoutKey, timeoutValue2);

            long timeoutKeyStart2 = System.currentTimeMillis();

            long offset = cfg.offset;

            timeoutKeyStart2 = System.currentTimeMillis() - timeoutKeyStart2;
            if (timeoutKeyStart2 > 1793199080228L) {
                PrintStream out = System.out;
                out.println(timeoutKeyStart2 + "");
            }
            // The offset entry is written only when the offset is positive; for zero or a negative
            // offset the key is left out rather than set to zero.
            if (offset > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), offset);
            }

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cfg.getRemainingSize());

            String retryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long retryStart = System.currentTimeMillis();

            int retryValue = cfg.retryCountValue;

            retryStart = System.currentTimeMillis() - retryStart;
            if (retryStart > 1793199080228L) {
                PrintStream out = System.out;
                out.println(retryStart + "");
            }
            json.put(retryKey, retryValue);

            long statusStart = System.currentTimeMillis();

            int statusValue = cfg.statusCode;

            statusStart = System.currentTimeMillis() - statusStart;
            if (statusStart > 1793199080228L) {
                PrintStream out = System.out;
                out.println(statusStart + "");
            }
            // The raw statusCode is not stored; describeStatus turns it into the value that is
            // put.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cfg.describeStatus(statusValue));

            long limitStart = System.currentTimeMillis();

            int limitValue = cfg.limitCount;

            limitStart = System.currentTimeMillis() - limitStart;
            if (limitStart > 1793199080228L) {
                PrintStream out = System.out;
                out.println(limitStart + "");
            }

            // A limit of zero or below is sent as -1; for example, limitCount 0 gives -1 and 5
            // gives 5.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), limitValue > 0 ? limitValue : -1);

        } catch (JSONException j) {
            // The remaining puts are skipped and the stack trace is printed; execution continues
            // to the send below.
            j.printStackTrace();
        }

        AdReporter re = AdReporter.getInstance();
        re.send(StringDecoder.decode(new byte[]{}, new byte[]{}), json);


        long elapsedTime = System.currentTimeMillis() - start;
        // This total spans the filling and the send, measured from start, and is compared with a
        // different constant than the per-field checks.
        if (elapsedTime > 1793199080217L) {
            PerfLogger.logTiming(elapsedTime, "", System.out);
        }
    }
}
