/*
 * Holds no state: fetch returns a new BannerController for any string, validate always returns
 * zero, and deactivate and toggle do nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.control.callback;

public class BannerController {

    public static BannerController fetch(String arg0) {
        return new BannerController();
    }

    public static int validate() {
        return 0;
    }

    public static void deactivate() {
    }

    public void toggle() {
    }
}
