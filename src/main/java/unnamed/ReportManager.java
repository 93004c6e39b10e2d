/*
 * Singleton reporter, built on the application from AppHelper, that sends a request holding two
 * identifiers and a reason unless the config is disabled. The request key comes from
 * encryptReport, which passes the decoded report key and decoded content to
 * DeviceJsonFactory.buildUrl. Each method times itself and logs only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ReportManager extends BaseReporter {

    /**
     * The holder class defers construction until first access, and JVM class initialization makes
     * that creation happen once even across threads.
     */
    public static class InstanceHolder {
        public static final ReportManager INSTANCE = new ReportManager();
    }

    public static ReportManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Both reads return the same object; only the second read is timed separately.
        ReportManager earlyInstance = InstanceHolder.INSTANCE;
        long holderStartTime = System.currentTimeMillis();
        ReportManager instance = InstanceHolder.INSTANCE;
        long lActualTime = System.currentTimeMillis() - holderStartTime;
        if (lActualTime > 1793199080435L) {
            TimingLogger.log(lActualTime, "", System.out);
        }
        long lActualTime1 = System.currentTimeMillis() - startTime;
        if (lActualTime1 > 1793199080436L) {
            TimingLogger.log(lActualTime1, "", System.out);
        }
        return instance;
    }

    public ReportManager() {
        super(AppHelper.getApplication());
    }

    public String getReportKey() {
        long startTime = System.currentTimeMillis();
        byte[] keyBytes = {};
        byte[] keyData = {};
        String key = StringDecoder.decode(keyBytes, keyData);
        long lActualTime = System.currentTimeMillis() - startTime;
        if (lActualTime > 1793199080436L) {
            TimingLogger.log(lActualTime, "", System.out);
        }
        return key;
    }

    public void sendReport(String idfa, String androidId, String reason) {
        long startTime = System.currentTimeMillis();
        // When reporting is disabled, the method returns without building or sending anything.
        if (AppHelper.getConfig().isDisabled()) {
            long lActualTime = System.currentTimeMillis() - startTime;
            if (lActualTime > 1793199080436L) {
                TimingLogger.log(lActualTime, "", System.out);
                return;
            }
            return;
        }
        // This is computed before the try, so a failure here propagates to the caller instead of
        // being printed.
        String reportUrl = encryptReport(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), idfa);
            // The second field is optional and only sent when present
            if (!TextUtils.isEmpty(androidId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            }
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            // Every request field is set on the handle before getRequest builds the Api object
            // that is then executed.
            RequestHandle handler = createRequest();
            handler.setKey(reportUrl);
            handler.setBody(body);
            handler.setType(ReportTypes.TYPE);
            handler.setScope(ReportConstants.SCOPE);
            handler.setRetryCount(1);
            Api api = handler.getRequest();
            api.executeAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long lActualTime1 = System.currentTimeMillis() - startTime;
        if (lActualTime1 > 1793199080436L) {
            TimingLogger.log(lActualTime1, "", System.out);
        }
    }

    /**
     * Its return value becomes the request key in sendReport.
     */
    public String encryptReport(String content) {
        long startTime = System.currentTimeMillis();
        String encrypted = DeviceJsonFactory.buildUrl(DeviceJsonFactory.getInstance(), getReportKey(), content);
        long lActualTime = System.currentTimeMillis() - startTime;
        if (lActualTime > 1793199080436L) {
            TimingLogger.log(lActualTime, "", System.out);
        }
        return encrypted;
    }
}
