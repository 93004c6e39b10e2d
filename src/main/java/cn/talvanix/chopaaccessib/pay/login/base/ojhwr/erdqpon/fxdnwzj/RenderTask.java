/*
 * showPanel is static and has an empty body, so it shows nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.ojhwr.erdqpon.fxdnwzj;

public class RenderTask {

    public static void showPanel() {
    }
}
