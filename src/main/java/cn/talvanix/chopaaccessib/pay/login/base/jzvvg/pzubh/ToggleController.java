/*
 * enableView takes two arguments and returns without reading either one.
 */
package cn.talvanix.chopaaccessib.pay.login.base.jzvvg.pzubh;

public class ToggleController {

    public void enableView(Object arg0, Object arg1) {
    }
}
