/*
 * render is static and ignores both of its arguments.
 */
package cn.talvanix.chopaaccessib.pay.login.base.sync.state;

public class RenderEngine {

    public static void render(Object arg0, Object arg1) {
    }
}
