/*
 * Reports a failure in two steps: it passes one decoded string to the WebBridge's onFailure, then
 * passes the same string to LoginManager.reportStatus with status 3 and null for the last two
 * arguments.
 */
package unnamed;

public class WebCallTask implements Runnable {
    public final WebBridge handle;
    public final LoginManager bridge;

    public WebCallTask(LoginManager bridge, WebBridge handle) {
        this.bridge = bridge;
        this.handle = handle;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // Decoding once means both calls receive the same string instance.
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.handle.onFailure(key);
        LoginManager.reportStatus(this.bridge, 3, key, null, null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1793199087013L) {
            SlowCallReporter.report(duration, "", System.out);
        }
    }
}
