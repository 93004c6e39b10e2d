/*
 * renderState has an empty body, so calling it changes nothing.
 */
package cn.talvanix.chopaaccessib.pay.login.base.dhcfjco.ingw.gkmvoas;

public class RenderInfo {

    public void renderState() {
    }
}
