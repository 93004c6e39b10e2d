/*
 * Volley success listener built around a TTAdExpressLoader. Because it implements
 * Response.Listener without a type parameter, onResponse receives a raw Object.
 */
package unnamed;

import com.android.volley.Response;

public final class ResponseListener2 implements Response.Listener {

    public final TTAdExpressLoader loader;

    public ResponseListener2(TTAdExpressLoader tTAdExpressLoader) {
        this.loader = tTAdExpressLoader;
    }
    // 响应内容不被使用
    @Override
    public final void onResponse(Object obj) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[] {}, new byte[] {});
        // The elapsed time comes from TimingLogger.elapsedSince given the start time, not from a
        // direct subtraction.
        long elapsedTime = TimingLogger.elapsedSince(new byte[] {}, new byte[] {}, startTime);
        if (elapsedTime > 1793199074589L) {
            TimingLogger.log(elapsedTime, "", System.out);
        }
    }

}
