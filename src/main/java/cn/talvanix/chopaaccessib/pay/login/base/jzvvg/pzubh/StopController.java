/*
 * stop returns this so calls chain; loadCount is always zero, and reportLoadFailure does nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

public class StopController {

    public StopController stop() {
        return this;
    }

    public int loadCount() {
        return 0;
    }

    public void reportLoadFailure() {
    }
}
